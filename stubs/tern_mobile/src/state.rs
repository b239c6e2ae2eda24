//! One data folder's state (display name, identity, relay, rooms) and its file.
//!
//! A room's content (its name, channels, messages and what later changes them) is the fold of its
//! ops. A change made here is an op applied to the room and kept in the room's log, `posted` false
//! until the sync posts it to the relay; an op from another desk comes from the relay and is
//! applied and logged the same way. Loading replays each room's log.
//!
//! The file `tern-stand-in.txt` is rewritten whole on every change. After a `#` header line, one
//! record per line, fields separated by tabs, with `\\`, tab, newline and carriage return written
//! as `\\`, `\t`, `\n`, `\r`. `op` and `read` lines belong to the `space` line above them:
//!
//! ```text
//! name    <display name>
//! device  <this folder's identity id>
//! relay   <relay url>
//! contact <identity id> <name given here> <name claimed on the card> <added ms>
//! space   <id> <vaulted 0|1> <relay sequence seen>
//! op      <origin device> <posted 0|1> <kind> <fields of the kind...>
//! read    <channel id> <messages read>
//! star    <message id>                      (saved by me)
//! emoji   <emoji> <uses> <last used ms>     (my recent emoji; belongs to no space)
//! awaiting <knocked ms> <name> <invite code>   (a room I asked to join, its id my request's)
//! case    <report id> <channel id> <message id> <author> <author's device> <reporter> <reporter's device>
//!         <reason> <excerpt> <ModStatus 1-4> <ModAppealStatus 1-4>
//! modlog  <at ms> <report id> <action> <facts> <ground> <rule>
//! ```
//!
//! `case` and `modlog` lines are this desk's moderation of the room (moderation.rs), kept here only:
//! no op carries them.
//!
//! The op kinds and their fields:
//!
//! ```text
//! room          <name> <invite code> <created ms>
//! channel       <id> <name> <created ms>
//! channel-name  <channel id> <name>
//! msg           <channel id> <id> <author> <sent ms> <id answered or ""> <thread root or ""> <kind 0-4>
//!               <body> <attachment ref or ""> <file name> <mime> <size> <duration ms> <sticker 0|1> <view once 0|1>
//! edit          <channel id> <message id> <new body>          (its author's only)
//! reaction      <channel id> <message id> <emoji> <on 0|1>    (the origin's reaction set on or off)
//! pin           <channel id> <message id> <on 0|1>
//! member        <device> <name>
//! beat          <sent ms>             (the origin is here now; only its newest beat is logged)
//! room-photo    <attachment ref, "" when cleared>
//! status        <id> <author> <posted ms> <attachment ref> <caption>
//! call          <call id> <caller's name> <member rung by name, "" for everyone> <video 0|1> <rung ms>
//! call-answer   <call id> <answerer's name> <answered ms>
//! call-end      <call id> <completed|no-answer|cancelled|declined> <ended ms>
//! voice         <voice room id> <name> <inside 0|1> <announced ms>
//! ```

use std::collections::hash_map::RandomState;
use std::fs;
use std::hash::{BuildHasher, Hasher};
use std::path::{Path, PathBuf};
use std::sync::atomic::{AtomicU64, Ordering};
use std::time::{SystemTime, UNIX_EPOCH};

use crate::calls;
use crate::invite;
use crate::people::Contact;
use crate::sync::Knock;

const FILE: &str = "tern-stand-in.txt";
const HEADER: &str = "# tern_mobile stand-in state, version 2";
/// How often a present desk beats (DeskPresence.BEAT_MS).
pub const BEAT_MS: i64 = 10_000;

/// Everything one data folder holds.
#[derive(Default)]
pub struct State {
    pub name: String,
    /// This folder's identity: the origin of every op made here.
    pub device: String,
    pub relay: String,
    pub spaces: Vec<Space>,
    /// The identities this desk named (personal to this desk).
    pub contacts: Vec<Contact>,
    /// My recent emoji: the emoji, its uses and its last use (ms).
    pub emoji: Vec<(String, u32, i64)>,
    /// The data folder (not kept in the file).
    pub dir: PathBuf,
    /// Knocks on my rooms the relay holds, as the sync last fetched them (not kept in the file).
    pub knocks: Vec<Knock>,
    /// What the desk said of the message keys' sealing when it opened the folder (not kept).
    pub at_rest: crate::keys::AtRest,
    /// The call engine's own state (not kept in the file).
    pub engine: calls::Engine,
}

/// One change to a room: who made it, whether it reached the relay, and its fields (the first
/// is its kind).
#[derive(Clone)]
pub struct Op {
    pub origin: String,
    pub posted: bool,
    pub f: Vec<String>,
}

impl Op {
    /// The attachment ref the op carries, whose bytes travel with it through the relay.
    pub fn attachment(&self) -> Option<&str> {
        let at = match self.f[0].as_str() {
            "msg" => 9,
            "room-photo" => 1,
            "status" => 4,
            _ => return None,
        };
        self.f.get(at).map(|r| r.as_str()).filter(|r| !r.is_empty())
    }
}

/// A room: what this desk keeps of it (hidden or not, its log, the relay sequence seen) and what
/// its ops made of it.
#[derive(Default)]
pub struct Space {
    pub id: String,
    pub vaulted: bool,
    pub seen: i64,
    pub log: Vec<Op>,
    pub name: String,
    pub code: String,
    pub created: i64,
    pub channels: Vec<Channel>,
    /// The ids of the messages I saved.
    pub starred: Vec<String>,
    /// When I knocked, while the room waits for a member to let me in; 0 once in.
    pub awaiting: i64,
    /// Members as (device, name), in the order they joined.
    pub members: Vec<(String, String)>,
    /// The newest beat of each device, as (device, sent ms).
    pub beats: Vec<(String, i64)>,
    /// This desk's moderation cases and log for the room.
    pub cases: Vec<crate::moderation::Case>,
    pub modlog: Vec<crate::moderation::LogRow>,
    /// The room photo's attachment ref, "" for none.
    pub photo: String,
    pub statuses: Vec<Status>,
    pub calls: Vec<calls::Call>,
    pub voice: Vec<calls::Occupant>,
}

/// A channel; `read` counts the messages marked read, oldest first.
pub struct Channel {
    pub id: String,
    pub name: String,
    pub created: i64,
    pub read: usize,
    pub messages: Vec<Message>,
}

/// A message; `reply_to` is the id answered and `thread_root` the thread's root, "" for none.
/// `origin` is the device that sent it; `attachment` names its bytes in the attachments folder.
#[derive(Clone, Default)]
pub struct Message {
    pub id: String,
    pub author: String,
    pub origin: String,
    pub sent: i64,
    pub reply_to: String,
    pub thread_root: String,
    /// MessageKind: 0 text, 1 photo, 2 video, 3 voice, 4 file.
    pub kind: u8,
    pub body: String,
    pub attachment: String,
    pub file_name: String,
    pub mime: String,
    pub size: i64,
    pub duration: i64,
    pub sticker: bool,
    pub view_once: bool,
    pub edited: bool,
    pub pinned: bool,
    pub reactions: Vec<Reaction>,
}

/// A photo status a member posted to the room; `attachment` names its picture.
pub struct Status {
    pub id: String,
    pub author: String,
    pub posted: i64,
    pub attachment: String,
    pub caption: String,
}

/// One member's reaction on a message.
#[derive(Clone)]
pub struct Reaction {
    pub emoji: String,
    pub origin: String,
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

pub fn new_id() -> String {
    format!("{:016x}", random_u64())
}

/// The trimmed name, or `refusal` when it is blank.
pub fn named(name: &str, refusal: &str) -> Result<String, String> {
    let n = name.trim();
    if n.is_empty() {
        return Err(refusal.to_string());
    }
    Ok(n.to_string())
}

/// The 64-bit FNV-1a hash of `bytes`.
pub fn fnv1a(bytes: &[u8]) -> u64 {
    let mut h: u64 = 0xcbf29ce484222325;
    for b in bytes {
        h = (h ^ *b as u64).wrapping_mul(0x100000001b3);
    }
    h
}

/// The security code people compare for an identity: 12 digits in groups of four, from an
/// FNV-1a hash of the identity's id (a stand-in has no keys to fingerprint).
pub fn security_code(device: &str) -> String {
    let digits = format!("{:012}", fnv1a(device.as_bytes()) % 1_000_000_000_000);
    format!("{} {} {}", &digits[0..4], &digits[4..8], &digits[8..12])
}

fn flag(b: bool) -> String {
    (b as u8).to_string()
}

impl Channel {
    /// Others' messages after the read mark; my own never count.
    pub fn unread(&self, me: &str) -> u32 {
        self.messages.iter().skip(self.read).filter(|m| m.origin != me).count() as u32
    }

    /// The newest message's time, or the channel's creation.
    pub fn latest(&self) -> i64 {
        self.messages.last().map(|m| m.sent).unwrap_or(self.created)
    }

    pub fn message(&self, id: &str) -> Result<&Message, String> {
        self.messages.iter().find(|m| m.id == id).ok_or_else(|| "No such message in this channel.".to_string())
    }

    pub fn message_mut(&mut self, id: &str) -> Result<&mut Message, String> {
        self.messages.iter_mut().find(|m| m.id == id).ok_or_else(|| "No such message in this channel.".to_string())
    }
}

impl Message {
    /// The `msg` op's fields after the channel id.
    fn fields(&self) -> Vec<String> {
        let m = self;
        vec![
            m.id.clone(), m.author.clone(), m.sent.to_string(), m.reply_to.clone(), m.thread_root.clone(),
            m.kind.to_string(), m.body.clone(), m.attachment.clone(), m.file_name.clone(), m.mime.clone(),
            m.size.to_string(), m.duration.to_string(), flag(m.sticker), flag(m.view_once),
        ]
    }

    /// The message a `msg` op's fields after the channel id describe.
    fn from_fields(f: &[String], origin: &str) -> Option<Message> {
        let num = |i: usize| f.get(i).and_then(|v| v.parse::<i64>().ok());
        Some(Message {
            id: f.first()?.clone(),
            author: f.get(1)?.clone(),
            origin: origin.to_string(),
            sent: num(2)?,
            reply_to: f.get(3)?.clone(),
            thread_root: f.get(4)?.clone(),
            kind: num(5)? as u8,
            body: f.get(6)?.clone(),
            attachment: f.get(7)?.clone(),
            file_name: f.get(8)?.clone(),
            mime: f.get(9)?.clone(),
            size: num(10)?,
            duration: num(11)?,
            sticker: num(12)? == 1,
            view_once: num(13)? == 1,
            ..Message::default()
        })
    }
}

impl Space {
    /// The newest message across the channels.
    pub fn newest(&self) -> Option<&Message> {
        self.channels.iter().filter_map(|c| c.messages.last()).max_by_key(|m| m.sent)
    }

    /// Whether `device` made the room (it is the first member): the room's owner.
    pub fn made_by(&self, device: &str) -> bool {
        self.members.first().map_or(false, |m| m.0 == device)
    }

    /// The newest message's time, or the room's creation.
    pub fn latest(&self) -> i64 {
        self.newest().map(|m| m.sent).unwrap_or(self.created)
    }

    pub fn channel(&self, id: &str) -> Result<&Channel, String> {
        self.channels.iter().find(|c| c.id == id).ok_or_else(|| "No such channel in this room.".to_string())
    }

    pub fn channel_mut(&mut self, id: &str) -> Result<&mut Channel, String> {
        self.channels.iter_mut().find(|c| c.id == id).ok_or_else(|| "No such channel in this room.".to_string())
    }

    /// Applies one op to the room; an op that does not fit the room is refused and changes
    /// nothing.
    pub fn apply(&mut self, op: &Op) -> Result<(), String> {
        let f = &op.f;
        let get = |i: usize| f.get(i).cloned().ok_or_else(|| format!("The {} change is incomplete.", f[0]));
        let num = |i: usize| get(i)?.parse::<i64>().map_err(|_| format!("The {} change is damaged.", f[0]));
        match f[0].as_str() {
            "room" => {
                self.name = get(1)?;
                self.code = get(2)?;
                self.created = num(3)?;
            }
            "channel" => {
                let id = get(1)?;
                if self.channel(&id).is_err() {
                    self.channels.push(Channel { id, name: get(2)?, created: num(3)?, read: 0, messages: Vec::new() });
                }
            }
            "channel-name" => self.channel_mut(&get(1)?)?.name = get(2)?,
            "edit" | "reaction" | "pin" => crate::messages::apply(self, op)?,
            "msg" => {
                let m = Message::from_fields(&f[2..], &op.origin).ok_or_else(|| "The message is damaged.".to_string())?;
                let c = self.channel_mut(&get(1)?)?;
                if c.message(&m.id).is_err() {
                    c.messages.push(m);
                }
            }
            "room-photo" => self.photo = get(1)?,
            "status" => {
                let id = get(1)?;
                if self.statuses.iter().all(|s| s.id != id) {
                    self.statuses.push(Status { id, author: get(2)?, posted: num(3)?, attachment: get(4)?, caption: get(5)? });
                }
            }
            "member" => {
                let (device, name) = (get(1)?, get(2)?);
                match self.members.iter_mut().find(|m| m.0 == device) {
                    Some(m) => m.1 = name,
                    None => self.members.push((device, name)),
                }
            }
            "beat" => {
                let sent = num(1)?;
                match self.beats.iter_mut().find(|b| b.0 == op.origin) {
                    Some(b) => b.1 = b.1.max(sent),
                    None => self.beats.push((op.origin.clone(), sent)),
                }
            }
            "call" | "call-answer" | "call-end" | "voice" => calls::apply(self, op)?,
            other => return Err(format!("Unknown change {}.", other)),
        }
        Ok(())
    }

    /// Logs an applied op; a beat replaces the posted beats of its origin.
    pub fn keep(&mut self, op: Op) {
        if op.f[0] == "beat" {
            self.log.retain(|o| !(o.f[0] == "beat" && o.posted && o.origin == op.origin));
        }
        self.log.push(op);
    }

    /// Whether another member beat within the last two beat periods.
    pub fn online(&self, me: &str, now: i64) -> bool {
        self.beats.iter().any(|b| b.0 != me && now - b.1 < 2 * BEAT_MS)
    }
}

impl State {
    pub fn space(&self, id: &str) -> Result<&Space, String> {
        self.spaces.iter().find(|s| s.id == id).ok_or_else(|| "No such room.".to_string())
    }

    pub fn space_mut(&mut self, id: &str) -> Result<&mut Space, String> {
        self.spaces.iter_mut().find(|s| s.id == id).ok_or_else(|| "No such room.".to_string())
    }

    /// Makes a change to the room as this desk: applied, then logged for the relay.
    pub fn commit(&mut self, space: &str, f: Vec<String>) -> Result<(), String> {
        let op = Op { origin: self.device.clone(), posted: false, f };
        let s = self.space_mut(space)?;
        if s.awaiting > 0 {
            return Err("This room is still waiting for a member to let you in.".to_string());
        }
        s.apply(&op)?;
        s.keep(op);
        Ok(())
    }

    pub fn setup(&mut self, name: &str) -> Result<(), String> {
        self.name = named(name, "A display name is needed.")?;
        Ok(())
    }

    /// A new room with its default channel "general"; returns the room's id.
    pub fn create_space(&mut self, name: &str) -> Result<String, String> {
        let name = named(name, "A room needs a name.")?;
        let id = new_id();
        self.spaces.push(Space { id: id.clone(), ..Space::default() });
        let now = now_ms().to_string();
        self.commit(&id, vec!["room".into(), name, invite::new_code(), now.clone()])?;
        self.commit(&id, vec!["channel".into(), new_id(), "general".into(), now])?;
        self.commit(&id, vec!["member".into(), self.device.clone(), self.name.clone()])?;
        Ok(id)
    }

    pub fn set_vaulted(&mut self, space: &str, vaulted: bool) -> Result<(), String> {
        self.space_mut(space)?.vaulted = vaulted;
        Ok(())
    }

    pub fn create_channel(&mut self, space: &str, name: &str) -> Result<String, String> {
        let name = named(name, "A channel needs a name.")?;
        let id = new_id();
        self.commit(space, vec!["channel".into(), id.clone(), name, now_ms().to_string()])?;
        Ok(id)
    }

    pub fn rename_channel(&mut self, space: &str, channel: &str, name: &str) -> Result<(), String> {
        let name = named(name, "A channel needs a name.")?;
        self.space(space)?.channel(channel)?;
        self.commit(space, vec!["channel-name".into(), channel.to_string(), name])
    }

    /// Posts `m` as my message into the channel ("" is the default): its id, author, origin and
    /// time are filled in here. Returns the channel's id and the message's index there.
    pub fn post(&mut self, space: &str, channel: &str, mut m: Message) -> Result<(String, usize), String> {
        let s = self.space(space)?;
        let c = if channel.is_empty() { s.channels.first().ok_or("This room has no channel.")? } else { s.channel(channel)? };
        if !m.reply_to.is_empty() && c.message(&m.reply_to).is_err() {
            return Err("The message answered is not in this channel.".to_string());
        }
        if !m.thread_root.is_empty() && c.message(&m.thread_root).is_err() {
            return Err("The thread's first message is not in this channel.".to_string());
        }
        let channel = c.id.clone();
        m.id = new_id();
        m.author = self.name.clone();
        m.sent = now_ms().max(c.latest());
        let mut f = vec!["msg".to_string(), channel.clone()];
        f.extend(m.fields());
        self.commit(space, f)?;
        let index = self.space(space)?.channel(&channel)?.messages.len() - 1;
        Ok((channel, index))
    }

    pub fn mark_read(&mut self, space: &str, channel: &str) -> Result<(), String> {
        let c = self.space_mut(space)?.channel_mut(channel)?;
        c.read = c.messages.len();
        Ok(())
    }

    /// The channel whose newest unread message is the newest, if any is unread.
    pub fn newest_unread_channel(&self, space: &str) -> Result<Option<String>, String> {
        let s = self.space(space)?;
        let best = s.channels.iter().filter(|c| c.unread(&self.device) > 0).max_by_key(|c| c.latest());
        Ok(best.map(|c| c.id.clone()))
    }

    /// Reads the folder's file; none yet is a new state with a new identity.
    pub fn load(dir: &Path) -> Result<State, String> {
        let path = dir.join(FILE);
        let mut st = State { dir: dir.to_path_buf(), ..State::default() };
        if path.exists() {
            let text = fs::read_to_string(&path).map_err(|e| format!("Could not read {}: {}", path.display(), e))?;
            for (n, line) in text.lines().enumerate() {
                if line.is_empty() || line.starts_with('#') {
                    continue;
                }
                st.read_line(line).ok_or_else(|| format!("{} is damaged at line {}.", path.display(), n + 1))?;
            }
        }
        if st.device.is_empty() {
            st.device = new_id();
        }
        Ok(st)
    }

    fn read_line(&mut self, line: &str) -> Option<()> {
        let f: Vec<String> = line.split('\t').map(unescape).collect();
        let num = |i: usize| f.get(i).and_then(|v| v.parse::<i64>().ok());
        let field = |i: usize| f.get(i).cloned();
        match f[0].as_str() {
            "name" => self.name = field(1)?,
            "device" => self.device = field(1)?,
            "relay" => self.relay = field(1)?,
            "contact" => self.contacts.push(Contact::from_fields(f.get(1..)?)?),
            "space" => self.spaces.push(Space { id: field(1)?, vaulted: num(2)? == 1, seen: num(3)?, ..Space::default() }),
            "op" => {
                let op = Op { origin: field(1)?, posted: num(2)? == 1, f: f.get(3..).filter(|k| !k.is_empty())?.to_vec() };
                let s = self.spaces.last_mut()?;
                s.apply(&op).ok()?;
                s.log.push(op);
            }
            "read" => self.spaces.last_mut()?.channel_mut(&field(1)?).ok()?.read = num(2)? as usize,
            "star" => self.spaces.last_mut()?.starred.push(field(1)?),
            "emoji" => self.emoji.push((field(1)?, num(2)? as u32, num(3)?)),
            "awaiting" => {
                let s = self.spaces.last_mut()?;
                (s.awaiting, s.created, s.name, s.code) = (num(1)?, num(1)?, field(2)?, field(3)?);
            }
            "case" | "modlog" => crate::moderation::read_line(self.spaces.last_mut()?, &f)?,
            _ => return None,
        }
        Some(())
    }

    /// Writes the whole state to the folder's file (through a temporary file and a rename).
    pub fn save(&self) -> Result<(), String> {
        let mut out = format!("{}\n", HEADER);
        let mut line = |f: &[String]| {
            out.push_str(&f.iter().map(|v| escape(v)).collect::<Vec<_>>().join("\t"));
            out.push('\n');
        };
        line(&["name".into(), self.name.clone()]);
        line(&["device".into(), self.device.clone()]);
        line(&["relay".into(), self.relay.clone()]);
        for c in &self.contacts {
            line(&c.fields());
        }
        for (e, uses, last) in &self.emoji {
            line(&["emoji".into(), e.clone(), uses.to_string(), last.to_string()]);
        }
        for s in &self.spaces {
            line(&["space".into(), s.id.clone(), flag(s.vaulted), s.seen.to_string()]);
            for op in &s.log {
                let mut f = vec!["op".to_string(), op.origin.clone(), flag(op.posted)];
                f.extend(op.f.iter().cloned());
                line(&f);
            }
            for c in &s.channels {
                line(&["read".into(), c.id.clone(), c.read.to_string()]);
            }
            for m in &s.starred {
                line(&["star".into(), m.clone()]);
            }
            if s.awaiting > 0 {
                line(&["awaiting".into(), s.awaiting.to_string(), s.name.clone(), s.code.clone()]);
            }
            crate::moderation::save_lines(s, &mut line);
        }
        let tmp = self.dir.join(format!("{}.tmp", FILE));
        fs::write(&tmp, out)
            .and_then(|_| fs::rename(&tmp, self.dir.join(FILE)))
            .map_err(|e| format!("Could not save to {}: {}", self.dir.display(), e))
    }
}

pub fn escape(s: &str) -> String {
    s.replace('\\', "\\\\").replace('\t', "\\t").replace('\n', "\\n").replace('\r', "\\r")
}

pub fn unescape(s: &str) -> String {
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
