//! One data folder's state (display name, relay, rooms, channels, messages) and its file.
//!
//! The file `tern-stand-in.txt` is rewritten whole on every change. After a `#` header line, one
//! record per line, fields separated by tabs, with `\\`, tab, newline and carriage return written
//! as `\\`, `\t`, `\n`, `\r`. Channels belong to the `space` line above them, messages to the
//! `channel` line above them, both in order (the first channel is the room's default):
//!
//! ```text
//! name     <display name>
//! relay    <relay url>
//! space    <id> <name> <invite code> <vaulted 0|1> <created ms>
//! channel  <id> <name> <created ms> <messages read>
//! message  <id> <author> <mine 0|1> <sent ms> <id answered or ""> <body>
//! ```

use std::collections::hash_map::RandomState;
use std::fs;
use std::hash::{BuildHasher, Hasher};
use std::path::Path;
use std::sync::atomic::{AtomicU64, Ordering};
use std::time::{SystemTime, UNIX_EPOCH};

use crate::invite;

const FILE: &str = "tern-stand-in.txt";
const HEADER: &str = "# tern_mobile stand-in state, version 1";

/// Everything one data folder holds.
#[derive(Default)]
pub struct State {
    pub name: String,
    pub relay: String,
    pub spaces: Vec<Space>,
}

/// A room.
pub struct Space {
    pub id: String,
    pub name: String,
    pub code: String,
    pub vaulted: bool,
    pub created: i64,
    pub channels: Vec<Channel>,
}

/// A channel; `read` counts the messages marked read, oldest first.
pub struct Channel {
    pub id: String,
    pub name: String,
    pub created: i64,
    pub read: usize,
    pub messages: Vec<Message>,
}

/// A text message; `reply_to` is the id answered, "" for none.
pub struct Message {
    pub id: String,
    pub author: String,
    pub mine: bool,
    pub sent: i64,
    pub reply_to: String,
    pub body: String,
}

/// A non-cryptographic random number (std's randomly keyed hasher over a counter and the clock).
pub fn random_u64() -> u64 {
    static COUNTER: AtomicU64 = AtomicU64::new(0);
    let mut h = RandomState::new().build_hasher();
    h.write_u64(COUNTER.fetch_add(1, Ordering::Relaxed));
    h.write_u128(SystemTime::now().duration_since(UNIX_EPOCH).map(|d| d.as_nanos()).unwrap_or(0));
    h.finish()
}

/// Milliseconds since the epoch.
pub fn now_ms() -> i64 {
    SystemTime::now().duration_since(UNIX_EPOCH).map(|d| d.as_millis() as i64).unwrap_or(0)
}

fn new_id() -> String {
    format!("{:016x}", random_u64())
}

/// The trimmed name, or `refusal` when it is blank.
fn named(name: &str, refusal: &str) -> Result<String, String> {
    let n = name.trim();
    if n.is_empty() {
        return Err(refusal.to_string());
    }
    Ok(n.to_string())
}

impl Channel {
    fn new(name: String) -> Channel {
        Channel { id: new_id(), name, created: now_ms(), read: 0, messages: Vec::new() }
    }

    /// Others' messages after the read mark; my own never count.
    pub fn unread(&self) -> u32 {
        self.messages.iter().skip(self.read).filter(|m| !m.mine).count() as u32
    }

    /// The newest message's time, or the channel's creation.
    pub fn latest(&self) -> i64 {
        self.messages.last().map(|m| m.sent).unwrap_or(self.created)
    }
}

impl Space {
    /// The newest message across the channels.
    pub fn newest(&self) -> Option<&Message> {
        self.channels.iter().filter_map(|c| c.messages.last()).max_by_key(|m| m.sent)
    }

    /// The newest message's time, or the room's creation.
    pub fn latest(&self) -> i64 {
        self.newest().map(|m| m.sent).unwrap_or(self.created)
    }

    pub fn channel(&self, id: &str) -> Result<&Channel, String> {
        self.channels.iter().find(|c| c.id == id).ok_or_else(|| "No such channel in this room.".to_string())
    }

    fn channel_mut(&mut self, id: &str) -> Result<&mut Channel, String> {
        self.channels.iter_mut().find(|c| c.id == id).ok_or_else(|| "No such channel in this room.".to_string())
    }
}

impl State {
    pub fn space(&self, id: &str) -> Result<&Space, String> {
        self.spaces.iter().find(|s| s.id == id).ok_or_else(|| "No such room.".to_string())
    }

    fn space_mut(&mut self, id: &str) -> Result<&mut Space, String> {
        self.spaces.iter_mut().find(|s| s.id == id).ok_or_else(|| "No such room.".to_string())
    }

    pub fn setup(&mut self, name: &str) -> Result<(), String> {
        self.name = named(name, "A display name is needed.")?;
        Ok(())
    }

    /// A new room with its default channel "general"; returns the room's id.
    pub fn create_space(&mut self, name: &str) -> Result<String, String> {
        let space = Space {
            id: new_id(),
            name: named(name, "A room needs a name.")?,
            code: invite::new_code(),
            vaulted: false,
            created: now_ms(),
            channels: vec![Channel::new("general".to_string())],
        };
        let id = space.id.clone();
        self.spaces.push(space);
        Ok(id)
    }

    pub fn set_vaulted(&mut self, space: &str, vaulted: bool) -> Result<(), String> {
        self.space_mut(space)?.vaulted = vaulted;
        Ok(())
    }

    pub fn create_channel(&mut self, space: &str, name: &str) -> Result<String, String> {
        let channel = Channel::new(named(name, "A channel needs a name.")?);
        let id = channel.id.clone();
        self.space_mut(space)?.channels.push(channel);
        Ok(id)
    }

    pub fn rename_channel(&mut self, space: &str, channel: &str, name: &str) -> Result<(), String> {
        let name = named(name, "A channel needs a name.")?;
        self.space_mut(space)?.channel_mut(channel)?.name = name;
        Ok(())
    }

    /// Sends my text into the channel ("" is the default); returns the channel's id and the
    /// message's index there.
    pub fn send(&mut self, space: &str, channel: &str, body: &str, reply_to: &str) -> Result<(String, usize), String> {
        if body.trim().is_empty() {
            return Err("A message needs text.".to_string());
        }
        let author = self.name.clone();
        let s = self.space_mut(space)?;
        let c = if channel.is_empty() { &mut s.channels[0] } else { s.channel_mut(channel)? };
        if !reply_to.is_empty() && !c.messages.iter().any(|m| m.id == reply_to) {
            return Err("The message answered is not in this channel.".to_string());
        }
        let sent = now_ms().max(c.latest());
        let message = Message { id: new_id(), author, mine: true, sent, reply_to: reply_to.to_string(), body: body.to_string() };
        c.messages.push(message);
        Ok((c.id.clone(), c.messages.len() - 1))
    }

    pub fn mark_read(&mut self, space: &str, channel: &str) -> Result<(), String> {
        let c = self.space_mut(space)?.channel_mut(channel)?;
        c.read = c.messages.len();
        Ok(())
    }

    /// The channel whose newest unread message is the newest, if any is unread.
    pub fn newest_unread_channel(&self, space: &str) -> Result<Option<String>, String> {
        let s = self.space(space)?;
        let best = s.channels.iter().filter(|c| c.unread() > 0).max_by_key(|c| c.latest());
        Ok(best.map(|c| c.id.clone()))
    }

    /// Reads the folder's file; none yet is a new state.
    pub fn load(dir: &Path) -> Result<State, String> {
        let path = dir.join(FILE);
        if !path.exists() {
            return Ok(State::default());
        }
        let text = fs::read_to_string(&path).map_err(|e| format!("Could not read {}: {}", path.display(), e))?;
        let mut st = State::default();
        for (n, line) in text.lines().enumerate() {
            if line.is_empty() || line.starts_with('#') {
                continue;
            }
            st.read_line(line).ok_or_else(|| format!("{} is damaged at line {}.", path.display(), n + 1))?;
        }
        Ok(st)
    }

    fn read_line(&mut self, line: &str) -> Option<()> {
        let f: Vec<String> = line.split('\t').map(unescape).collect();
        let num = |i: usize| f.get(i).and_then(|v| v.parse::<i64>().ok());
        let field = |i: usize| f.get(i).cloned();
        match f[0].as_str() {
            "name" => self.name = field(1)?,
            "relay" => self.relay = field(1)?,
            "space" => self.spaces.push(Space {
                id: field(1)?,
                name: field(2)?,
                code: field(3)?,
                vaulted: num(4)? == 1,
                created: num(5)?,
                channels: Vec::new(),
            }),
            "channel" => self.spaces.last_mut()?.channels.push(Channel {
                id: field(1)?,
                name: field(2)?,
                created: num(3)?,
                read: num(4)? as usize,
                messages: Vec::new(),
            }),
            "message" => self.spaces.last_mut()?.channels.last_mut()?.messages.push(Message {
                id: field(1)?,
                author: field(2)?,
                mine: num(3)? == 1,
                sent: num(4)?,
                reply_to: field(5)?,
                body: field(6)?,
            }),
            _ => return None,
        }
        Some(())
    }

    /// Writes the whole state to the folder's file (through a temporary file and a rename).
    pub fn save(&self, dir: &Path) -> Result<(), String> {
        let mut out = format!("{}\nname\t{}\nrelay\t{}\n", HEADER, escape(&self.name), escape(&self.relay));
        for s in &self.spaces {
            out.push_str(&format!("space\t{}\t{}\t{}\t{}\t{}\n", escape(&s.id), escape(&s.name), escape(&s.code), s.vaulted as u8, s.created));
            for c in &s.channels {
                out.push_str(&format!("channel\t{}\t{}\t{}\t{}\n", escape(&c.id), escape(&c.name), c.created, c.read));
                for m in &c.messages {
                    out.push_str(&format!(
                        "message\t{}\t{}\t{}\t{}\t{}\t{}\n",
                        escape(&m.id), escape(&m.author), m.mine as u8, m.sent, escape(&m.reply_to), escape(&m.body)
                    ));
                }
            }
        }
        let tmp = dir.join(format!("{}.tmp", FILE));
        fs::write(&tmp, out)
            .and_then(|_| fs::rename(&tmp, dir.join(FILE)))
            .map_err(|e| format!("Could not save to {}: {}", dir.display(), e))
    }
}

fn escape(s: &str) -> String {
    s.replace('\\', "\\\\").replace('\t', "\\t").replace('\n', "\\n").replace('\r', "\\r")
}

fn unescape(s: &str) -> String {
    let mut out = String::new();
    let mut chars = s.chars();
    while let Some(c) = chars.next() {
        if c != '\\' {
            out.push(c);
            continue;
        }
        match chars.next() {
            Some('t') => out.push('\t'),
            Some('n') => out.push('\n'),
            Some('r') => out.push('\r'),
            Some(other) => out.push(other),
            None => out.push('\\'),
        }
    }
    out
}
