//! Sharing rooms through the relay stand-in (`stubs/relay`): the sync loop, knocks and their
//! answers, members and presence beats.
//!
//! One loop runs per data folder while a client holds it. Each round it posts the ops of each room
//! not yet posted, applies the other desks' ops after the relay sequence the room has seen, fetches
//! the knocks on each room's code and the answers to my own knocks, saves, and tells the observers
//! of each room that changed. An event on the relay is one line: the op's origin, the hex of the
//! attachment bytes the op carries ("" for none), then the op's fields, tab-separated and escaped
//! as in the state file. A knock is one line: request id, claimed name, device, security code,
//! time. An answer is `approve\t<room id>` or `decline`.

use std::sync::{Arc, Mutex, Weak};
use std::thread;
use std::time::Duration;

use crate::api::{this, Ptr};
use crate::attachments;
use crate::client::{lock, Client, Folder};
use crate::ffi::{call, text, RustBuffer, RustCallStatus};
use crate::http;
use crate::invite;
use crate::state::{escape, named, new_id, now_ms, security_code, unescape, Op, Space, State};
use crate::wire::Wire;

const ROUND: Duration = Duration::from_millis(500);

/// Requests answered from this process, kept off the knock lists a round fetched before the answer.
static ANSWERED: Mutex<Vec<String>> = Mutex::new(Vec::new());

/// A knock on one of my rooms, waiting for an answer.
#[derive(Clone, PartialEq)]
pub struct Knock {
    pub space: String,
    pub request: String,
    pub name: String,
    pub device: String,
    pub code: String,
    pub at: i64,
}

/// A room code as the relay keys it: its letters and digits, upper case.
fn normalize(code: &str) -> String {
    code.chars().filter(|c| c.is_ascii_alphanumeric()).collect::<String>().to_ascii_uppercase()
}

/// The relay to use: `TERN_RELAY_URL` when set, else the one given; ws(s) is asked as http(s).
fn relay_address(given: &str) -> String {
    let url = std::env::var("TERN_RELAY_URL").ok().filter(|u| !u.trim().is_empty()).unwrap_or_else(|| given.to_string());
    http::from_ws(url.trim().trim_end_matches('/'))
}

fn hex(bytes: &[u8]) -> String {
    bytes.iter().map(|b| format!("{:02x}", b)).collect()
}

fn unhex(s: &str) -> Option<Vec<u8>> {
    (0..s.len()).step_by(2).map(|i| s.get(i..i + 2).and_then(|h| u8::from_str_radix(h, 16).ok())).collect()
}

/// The relay event for an op, with the bytes of its attachment.
fn event(st: &State, op: &Op) -> String {
    let bytes = op.attachment().and_then(|r| std::fs::read(attachments::path(st, r)).ok()).unwrap_or_default();
    let mut f = vec![escape(&op.origin), hex(&bytes)];
    f.extend(op.f.iter().map(|v| escape(v)));
    f.join("\t")
}

/// A relay line `<sequence>\t<event>` as its sequence, op and attachment bytes.
fn read_event(line: &str) -> Option<(i64, Op, Vec<u8>)> {
    let mut f = line.split('\t');
    let seq = f.next()?.parse().ok()?;
    let origin = unescape(f.next()?);
    let bytes = unhex(f.next()?)?;
    let fields: Vec<String> = f.map(unescape).collect();
    if fields.is_empty() {
        return None;
    }
    Some((seq, Op { origin, posted: true, f: fields }, bytes))
}

/// What one round sends and asks for one room.
struct Outgoing {
    id: String,
    seen: i64,
    code: String,
    events: Vec<String>,
}

/// What the relay answered for one room.
struct Incoming {
    id: String,
    posted: usize,
    events: Option<String>,
    knocks: Option<String>,
}

/// Runs rounds while the folder is open.
fn run(folder: Weak<Folder>) {
    while let Some(f) = folder.upgrade() {
        for space in round(&f) {
            f.notify(&space);
        }
        drop(f);
        thread::sleep(ROUND);
    }
}

/// One exchange with the relay; returns the rooms that changed. The relay is not asked while the
/// state is locked.
fn round(folder: &Folder) -> Vec<String> {
    let (url, me, rooms, waiting) = {
        let st = lock(&folder.state);
        let rooms: Vec<Outgoing> = st.spaces.iter().filter(|s| s.awaiting == 0).map(|s| Outgoing {
            id: s.id.clone(),
            seen: s.seen,
            code: normalize(&s.code),
            events: s.log.iter().filter(|o| !o.posted).map(|o| event(&st, o)).collect(),
        }).collect();
        let waiting: Vec<String> = st.spaces.iter().filter(|s| s.awaiting > 0).map(|s| s.id.clone()).collect();
        (st.relay.clone(), st.device.clone(), rooms, waiting)
    };
    if !http::reachable(&url) {
        return Vec::new();
    }
    let incoming: Vec<Incoming> = rooms.iter().map(|r| {
        let posted = !r.events.is_empty()
            && http::request("POST", &format!("{}/events?room={}", url, r.id), &r.events.join("\n")).is_ok();
        Incoming {
            id: r.id.clone(),
            posted: if posted { r.events.len() } else { 0 },
            events: http::request("GET", &format!("{}/events?room={}&after={}", url, r.id, r.seen), "").ok(),
            knocks: http::request("GET", &format!("{}/knocks?code={}", url, r.code), "").ok(),
        }
    }).collect();
    let answers: Vec<(String, String)> = waiting.into_iter()
        .filter_map(|id| http::request("GET", &format!("{}/answer?request={}", url, id), "").ok().map(|a| (id, a)))
        .collect();

    let mut changed: Vec<String> = Vec::new();
    let mut st = lock(&folder.state);
    let mut dirty = false;
    for r in incoming {
        let events: Vec<(i64, Op, Vec<u8>)> = r.events.as_deref().unwrap_or("").lines().filter_map(read_event).collect();
        for (_, op, bytes) in &events {
            if let (Some(reference), false) = (op.attachment(), op.origin == me) {
                let _ = attachments::store(&st, reference, bytes);
            }
        }
        let Ok(s) = st.space_mut(&r.id) else { continue };
        for op in s.log.iter_mut().filter(|o| !o.posted).take(r.posted) {
            op.posted = true;
            dirty = true;
        }
        let mut applied = false;
        for (seq, op, _) in events {
            if seq <= s.seen {
                continue;
            }
            s.seen = seq;
            dirty = true;
            if op.origin != me && s.apply(&op).is_ok() {
                s.keep(op);
                applied = true;
            }
        }
        if let Some(lines) = r.knocks {
            let mine = knocks(s, &lines, &me);
            if st.knocks.iter().filter(|k| k.space == r.id).ne(mine.iter()) {
                st.knocks.retain(|k| k.space != r.id);
                st.knocks.extend(mine);
                applied = true;
            }
        }
        if applied {
            changed.push(r.id);
        }
    }
    for (id, answer) in answers {
        let room = answer.trim().strip_prefix("approve\t").map(str::to_string);
        if room.is_none() && answer.trim() != "decline" {
            continue;
        }
        changed.push(id.clone());
        dirty = true;
        match room {
            Some(room) if st.space(&room).is_err() => {
                if let Ok(s) = st.space_mut(&id) {
                    (s.id, s.awaiting, s.seen) = (room.clone(), 0, 0);
                    changed.push(room);
                }
            }
            _ => st.spaces.retain(|s| s.id != id),
        }
    }
    if (dirty || !changed.is_empty()) && st.save().is_err() {
        return Vec::new();
    }
    changed
}

/// The knocks the relay holds on the room's code, less those of its members.
fn knocks(s: &Space, lines: &str, me: &str) -> Vec<Knock> {
    lines.lines().filter_map(|line| {
        let f: Vec<String> = line.split('\t').map(unescape).collect();
        let k = Knock {
            space: s.id.clone(),
            request: f.first()?.clone(),
            name: f.get(1)?.clone(),
            device: f.get(2)?.clone(),
            code: f.get(3)?.clone(),
            at: f.get(4)?.parse().ok()?,
        };
        let answered = lock(&ANSWERED).contains(&k.request);
        (!answered && k.device != me && !s.members.iter().any(|m| m.0 == k.device)).then_some(k)
    }).collect()
}

/// Knocks on the room the code names and keeps a waiting room for it; returns its id.
fn join(client: &Client, name: &str, code: &str) -> Result<String, String> {
    let code = normalize(code);
    if !invite::is_code(&code) {
        return Err("That is not a room code.".to_string());
    }
    let request = new_id();
    let now = now_ms();
    let (url, line) = client.read(|s| {
        if let Some(r) = s.spaces.iter().find(|r| normalize(&r.code) == code) {
            return Err(if r.awaiting > 0 { "You already asked to join this room." } else { "You are already in this room." }.to_string());
        }
        if !http::reachable(&s.relay) {
            return Err("This desk reaches no relay, so no member can let you in.".to_string());
        }
        let f = [request.clone(), s.name.clone(), s.device.clone(), security_code(&s.device), now.to_string()];
        Ok((s.relay.clone(), f.iter().map(|v| escape(v)).collect::<Vec<_>>().join("\t")))
    })?;
    http::request("POST", &format!("{}/knocks?code={}", url, code), &line)?;
    let name = named(name, "").unwrap_or_else(|_| "Invited room".to_string());
    client.change(|s| {
        s.spaces.push(Space { id: request.clone(), name, code, awaiting: now, created: now, ..Space::default() });
        Ok((request.clone(), request.clone()))
    })
}

/// Answers a knock on my room through the relay; an approval makes the knocker a member.
fn answer(ptr: Ptr, space: RustBuffer, request: RustBuffer, approve: bool) -> Result<(), String> {
    let (client, space, request) = (this(ptr), text(space), text(request));
    let (url, code, knock) = client.read(|s| {
        let k = s.knocks.iter().find(|k| k.space == space && k.request == request).ok_or("That request is no longer waiting.")?;
        Ok((s.relay.clone(), normalize(&s.space(&space)?.code), k.clone()))
    })?;
    let reply = if approve { format!("approve\t{}", space) } else { "decline".to_string() };
    http::request("POST", &format!("{}/answer?code={}&request={}", url, code, request), &reply)?;
    lock(&ANSWERED).push(request.clone());
    client.change(|s| {
        s.knocks.retain(|k| k.request != request);
        if approve {
            s.commit(&space, vec!["member".into(), knock.device.clone(), knock.name.clone()])?;
        }
        Ok(((), space.clone()))
    })
}

/// Syncs this data folder with the relay (`TERN_RELAY_URL` when set); an address this stand-in
/// cannot reach leaves the desk working alone.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_start_sync(ptr: Ptr, relay_url: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || {
        let client = this(ptr);
        let url = relay_address(&text(relay_url));
        client.change(|s| {
            s.relay = url.clone();
            Ok(((), String::new()))
        })?;
        let mut syncing = lock(&client.folder().syncing);
        if http::reachable(&url) && !*syncing {
            *syncing = true;
            let folder = Arc::downgrade(client.folder());
            thread::Builder::new().name("tern-sync".into()).spawn(move || run(folder)).map_err(|e| e.to_string())?;
        }
        Ok(())
    })
}

/// Returns the waiting room's id.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_join_space(ptr: Ptr, name: RustBuffer, code: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || join(&this(ptr), &text(name), &text(code)).map(|id| RustBuffer::from_vec(id.into_bytes())))
}

/// The knocks on all my rooms, oldest first.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_all_join_requests(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let mut knocks: Vec<&Knock> = s.knocks.iter().collect();
            knocks.sort_by_key(|k| k.at);
            let mut w = Wire::new();
            w.i32(knocks.len() as i32);
            for k in knocks {
                let room = s.space(&k.space).map(|r| r.name.as_str()).unwrap_or("");
                let contact = s.contacts.iter().find(|c| c.device == k.device).map(|c| c.petname.as_str()).unwrap_or("");
                // JoinRequestView: spaceId, spaceName, requestId, claimedName, securityCode, contactName, requestedAtMs, approvalNote
                w.str(&k.space).str(room).str(&k.request).str(&k.name).str(&k.code).str(contact).i64(k.at).str("");
            }
            Ok(w.done())
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_approve_join_request(ptr: Ptr, space_id: RustBuffer, request_id: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || answer(ptr, space_id, request_id, true))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_decline_join_request(ptr: Ptr, space_id: RustBuffer, request_id: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || answer(ptr, space_id, request_id, false))
}

/// The room's members' names, in the order they joined.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_members(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let room = s.space(&text(space_id))?;
            let mut w = Wire::new();
            w.i32(room.members.len() as i32);
            for m in &room.members {
                w.str(&m.1);
            }
            Ok(w.done())
        })
    })
}

/// Tells the room's other members that I am here now.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_presence_beat(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || {
        let id = text(space_id);
        this(ptr).change(|s| s.commit(&id, vec!["beat".into(), now_ms().to_string()]).map(|_| ((), String::new())))
    })
}
