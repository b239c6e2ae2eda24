//! A STAND-IN for the core's call engine (media, audio devices, screen capture), not the engine:
//! it carries no sound, video or screen. A call is signalled through its room as ops (`call`,
//! `call-answer`, `call-end`; see state.rs), so it rings on the other member's desk wherever the
//! room's ops reach, and both desks keep the same record of it. The live call, the diagnostics
//! log and the chosen sound devices are this desk's own, kept in memory. Sound devices are read
//! from `/proc/asound` on Linux; the engine captures no screen or window and says so. The
//! connection test asks the relay stand-in for a call pass and connects to its call server.

use crate::api::{this, Ptr};
use crate::ffi::{call, text, RustBuffer, RustCallStatus};
use crate::http;
use crate::state::{new_id, now_ms, Op, Space, State};
use crate::wire::{Reader, Wire};

/// The refusal of a call argument cut short.
const DAMAGED: &str = "The call input is damaged.";

/// How long a call rings before it ends unanswered.
pub const RING_MS: i64 = 30_000;

/// How often a desk in a voice room announces itself there again; one missing twice is gone.
const HEARTBEAT_SECS: i64 = 60;

/// One call in a room, as its ops made it. `outcome` is "" until a `call-end` op ends it.
pub struct Call {
    pub id: String,
    pub caller: String,
    pub caller_name: String,
    /// The member rung by name, "" for everyone in the room.
    pub target: String,
    pub video: bool,
    pub rung: i64,
    pub answerer: String,
    pub answerer_name: String,
    pub answered: i64,
    pub outcome: String,
    pub ended: i64,
}

/// A desk inside one of the room's voice rooms, as it last announced itself.
pub struct Occupant {
    pub room: String,
    pub device: String,
    pub name: String,
    pub at: i64,
}

/// This desk's call engine: whether it runs, its diagnostics log, the call shrunk to its banner,
/// the chosen sound devices ("" for the system's) and the voice room joined (room, its voice
/// room, since).
#[derive(Default)]
pub struct Engine {
    pub started: bool,
    pub log: Vec<String>,
    pub minimized: String,
    pub microphone: String,
    pub speaker: String,
    pub voice: Option<(String, String, i64)>,
}

impl Call {
    /// How the call ended and when, if it has: a ring unanswered past [RING_MS] has ended as
    /// "no-answer" on every desk, whether or not the caller's end has arrived yet.
    pub fn end(&self, now: i64) -> Option<(&str, i64)> {
        if !self.outcome.is_empty() {
            Some((&self.outcome, self.ended))
        } else if self.answerer.is_empty() && now >= self.rung + RING_MS {
            Some(("no-answer", self.rung + RING_MS))
        } else {
            None
        }
    }

    /// Whether the call rings this desk: someone else's call to everyone or to my name.
    fn rings(&self, st: &State) -> bool {
        self.caller != st.device && (self.target.is_empty() || self.target == st.name || self.target == st.device)
    }

    /// Whether this desk is in the call: as its caller or the one who answered it.
    fn mine(&self, st: &State) -> bool {
        self.caller == st.device || self.answerer == st.device
    }
}

/// Applies a call or voice room op to the room (Space::apply's arms for them).
pub fn apply(space: &mut Space, op: &Op) -> Result<(), String> {
    let f = &op.f;
    let get = |i: usize| f.get(i).cloned().ok_or_else(|| format!("The {} change is incomplete.", f[0]));
    let num = |i: usize| get(i)?.parse::<i64>().map_err(|_| format!("The {} change is damaged.", f[0]));
    if f[0] == "voice" {
        let room = get(1)?;
        space.voice.retain(|o| !(o.room == room && o.device == op.origin));
        if num(3)? == 1 {
            space.voice.push(Occupant { room, device: op.origin.clone(), name: get(2)?, at: num(4)? });
        }
        return Ok(());
    }
    let id = get(1)?;
    if f[0] == "call" {
        if !space.calls.iter().any(|c| c.id == id) {
            space.calls.push(Call {
                id, caller: op.origin.clone(), caller_name: get(2)?, target: get(3)?, video: num(4)? == 1, rung: num(5)?,
                answerer: String::new(), answerer_name: String::new(), answered: 0, outcome: String::new(), ended: 0,
            });
        }
        return Ok(());
    }
    let c = space.calls.iter_mut().find(|c| c.id == id).ok_or_else(|| "No such call in this room.".to_string())?;
    match f[0].as_str() {
        "call-answer" if c.answerer.is_empty() && c.outcome.is_empty() => {
            c.answerer = op.origin.clone();
            c.answerer_name = get(2)?;
            c.answered = num(3)?;
        }
        "call-end" if c.outcome.is_empty() => {
            c.outcome = get(2)?;
            c.ended = num(3)?;
        }
        _ => {}
    }
    Ok(())
}

/// The call this desk shows now, with its room: one it is in before one ringing it, newest first.
fn current(st: &State, now: i64) -> Option<(&Space, &Call)> {
    st.spaces
        .iter()
        .flat_map(|s| s.calls.iter().map(move |c| (s, c)))
        .filter(|(_, c)| c.end(now).is_none() && (c.mine(st) || (c.answerer.is_empty() && c.rings(st))))
        .max_by_key(|(_, c)| (c.mine(st), c.rung))
}

/// The calls I placed that rang out unanswered and are not yet ended in their room, as
/// (room, call, when it stopped ringing).
fn rung_out(st: &State, now: i64) -> Vec<(String, String, i64)> {
    let mut out = Vec::new();
    for s in &st.spaces {
        for c in s.calls.iter().filter(|c| c.caller == st.device && c.outcome.is_empty()) {
            if let Some((_, at)) = c.end(now) {
                out.push((s.id.clone(), c.id.clone(), at));
            }
        }
    }
    out
}

/// Whether this desk is in a running call or a voice room (what screen sharing needs).
fn in_call(st: &State, now: i64) -> bool {
    st.engine.voice.is_some() || current(st, now).is_some_and(|(_, c)| c.mine(st) && !c.answerer.is_empty())
}

fn note(st: &mut State, line: String) {
    st.engine.log.push(line);
}

fn short(id: &str) -> &str {
    &id[..id.len().min(6)]
}

/// The room's one voice room: its id.
fn voice_room(space: &str) -> String {
    format!("{}/voice", space)
}

/// Applies one input from the desk; the inputs a desk without media never sends are refused.
fn input(st: &mut State, i: Input) -> Result<String, String> {
    let now = now_ms();
    let cur = current(st, now).map(|(s, c)| (s.id.clone(), c.id.clone(), c.mine(st), c.answerer.is_empty()));
    match i {
        Input::Place(space, target, video) => {
            if !st.engine.started {
                return Err("The call engine has not started.".to_string());
            }
            if st.engine.voice.is_some() || cur.as_ref().is_some_and(|c| c.2) {
                return Err("You are in a call already.".to_string());
            }
            let room = st.space(&space)?.name.clone();
            let id = new_id();
            let target = target.unwrap_or_default();
            let f = vec!["call".into(), id.clone(), st.name.clone(), target.clone(), (video as u8).to_string(), now.to_string()];
            st.commit(&space, f)?;
            let whom = if target.is_empty() { "everyone".to_string() } else { target };
            note(st, format!("call {}: ringing {} in {}", short(&id), whom, room));
            Ok(space)
        }
        Input::JoinVoice(space, room) => {
            if room != voice_room(&space) || st.space(&space).is_err() {
                return Err("No such voice room in this room.".to_string());
            }
            if cur.as_ref().is_some_and(|c| c.2) {
                return Err("You are in a call already.".to_string());
            }
            let line = format!("voice room of {}: joined", st.space(&space)?.name);
            st.engine.voice = Some((space, room, now));
            note(st, line);
            Ok(String::new())
        }
        Input::Accept | Input::Decline | Input::HangUp => {
            if let (Input::HangUp, Some((space, _, _))) = (&i, &st.engine.voice) {
                let line = format!("voice room of {}: left", st.space(space)?.name);
                st.engine.voice = None;
                note(st, line);
                return Ok(String::new());
            }
            let (space, id, mine, ringing) = cur.ok_or_else(|| "There is no call.".to_string())?;
            let (kind, outcome) = match (i, mine, ringing) {
                (Input::Accept, false, _) => ("call-answer", st.name.clone()),
                (Input::Decline | Input::HangUp, false, _) => ("call-end", "declined".to_string()),
                (Input::HangUp, true, true) => ("call-end", "cancelled".to_string()),
                (Input::HangUp, true, false) => ("call-end", "completed".to_string()),
                _ => return Err("Only a call that rings you can be answered.".to_string()),
            };
            let line = format!("call {}: {}", short(&id), if kind == "call-answer" { "answered" } else { &outcome });
            st.commit(&space, vec![kind.into(), id, outcome, now.to_string()])?;
            note(st, line);
            Ok(space)
        }
        Input::Minimize(min) => {
            let (_, id, _, _) = cur.filter(|c| c.2).ok_or_else(|| "There is no call to shrink.".to_string())?;
            st.engine.minimized = if min { id } else { String::new() };
            Ok(String::new())
        }
        Input::DevicesChanged => {
            st.engine.microphone.clear();
            st.engine.speaker.clear();
            let line = devices_line();
            note(st, line);
            Ok(String::new())
        }
        Input::Other(tag) => Err(format!("This call engine has no media and does not take input {}.", tag)),
    }
}

/// The CallInput variants this engine acts on.
enum Input {
    Place(String, Option<String>, bool),
    JoinVoice(String, String),
    Accept,
    Decline,
    HangUp,
    Minimize(bool),
    DevicesChanged,
    Other(i32),
}

/// CallInput: an i32 1-based variant index, then the variant's fields.
fn read_input(buf: RustBuffer) -> Result<Input, String> {
    let mut r = Reader::new(buf);
    let mut read = || {
        Some(match r.i32()? {
            1 => {
                let space = r.str()?;
                let target = if r.bool()? { Some(r.str()?) } else { None };
                Input::Place(space, target, r.bool()?)
            }
            2 => Input::JoinVoice(r.str()?, r.str()?),
            3 => Input::Accept,
            4 => Input::Decline,
            5 => Input::HangUp,
            12 => Input::Minimize(r.bool()?),
            15 => Input::DevicesChanged,
            other => Input::Other(other),
        })
    };
    read().ok_or_else(|| DAMAGED.to_string())
}

/// The sound devices of this machine as (microphones, speakers), each (id, name), from ALSA's
/// `/proc/asound/pcm`; or why there are none.
fn sound_devices() -> Result<(Vec<(String, String)>, Vec<(String, String)>), String> {
    if !cfg!(target_os = "linux") {
        return Err("this call engine reads sound devices only on Linux, from /proc/asound".to_string());
    }
    let list = std::fs::read_to_string("/proc/asound/pcm")
        .map_err(|_| "no sound card here: /proc/asound/pcm is missing (no ALSA sound driver is loaded)".to_string())?;
    let (mut mics, mut speakers) = (Vec::new(), Vec::new());
    // "00-01: ID : name : playback 1 : capture 1"
    for line in list.lines() {
        let parts: Vec<&str> = line.split(" : ").map(|p| p.trim()).collect();
        let Some((card, dev)) = parts[0].split(':').next().and_then(|n| n.split_once('-')) else { continue };
        let (Ok(card), Ok(dev)) = (card.parse::<u32>(), dev.parse::<u32>()) else { continue };
        let device = (format!("hw:{},{}", card, dev), parts.get(1).copied().unwrap_or("").to_string());
        if parts.iter().any(|p| p.starts_with("capture")) {
            mics.push(device.clone());
        }
        if parts.iter().any(|p| p.starts_with("playback")) {
            speakers.push(device);
        }
    }
    if mics.is_empty() && speakers.is_empty() {
        return Err("no sound device here: /proc/asound/pcm lists none".to_string());
    }
    Ok((mics, speakers))
}

/// The diagnostics line naming what the engine sees.
fn devices_line() -> String {
    match sound_devices() {
        Ok((m, s)) => format!("audio devices: {} microphone(s), {} speaker(s)", m.len(), s.len()),
        Err(why) => format!("audio devices: none ({})", why),
    }
}

/// DeskAudioDevices.
fn audio_devices(st: &State) -> RustBuffer {
    let mut w = Wire::new();
    let (mics, speakers, note) = match sound_devices() {
        Ok((m, s)) => (m, s, String::new()),
        Err(why) => (Vec::new(), Vec::new(), why),
    };
    w.bool(!mics.is_empty() || !speakers.is_empty());
    for list in [&mics, &speakers] {
        w.i32(list.len() as i32);
        for (id, name) in list {
            w.str(id).str(name);
        }
    }
    w.str(&st.engine.microphone).str(&st.engine.speaker).str(&note);
    w.done()
}

/// Chooses a sound device ("" for the system's): DeskAudioOutcome Switched in a call, Saved
/// for the next one, NotFound for a device this machine does not have.
fn choose(st: &mut State, microphone: bool, id: String) -> RustBuffer {
    let listed = sound_devices().map(|(m, s)| if microphone { m } else { s }).unwrap_or_default();
    if !id.is_empty() && !listed.iter().any(|d| d.0 == id) {
        return Wire::new().i32(4).done();
    }
    let what = if microphone { "microphone" } else { "speaker" };
    note(st, format!("{} chosen: {}", what, if id.is_empty() { "the system's" } else { &id }));
    *(if microphone { &mut st.engine.microphone } else { &mut st.engine.speaker }) = id;
    Wire::new().i32(if in_call(st, now_ms()) { 1 } else { 2 }).done()
}

/// CallSnapshot, with Participant and OngoingCall as their converters read them.
fn snapshot(st: &State) -> RustBuffer {
    let now = now_ms();
    let mut w = Wire::new();
    // phase, callId, spaceId, peerName, isVideo, remoteRinging
    let mut others: Vec<(String, String)> = Vec::new();
    let (started, minimized, room) = if let Some((space, room, since)) = &st.engine.voice {
        let s = st.space(space).ok();
        let name = s.map(|s| s.name.as_str()).unwrap_or("");
        for o in s.iter().flat_map(|s| s.voice.iter()).filter(|o| o.room == *room && o.device != st.device) {
            others.push((o.device.clone(), o.name.clone()));
        }
        w.i32(4).str(&format!("voice:{}", room)).str(space).str(name).bool(false).bool(false);
        (*since, false, true)
    } else if let Some((s, c)) = current(st, now) {
        let answered = !c.answerer.is_empty();
        let peer = if c.caller != st.device {
            (c.caller.clone(), c.caller_name.clone())
        } else if answered {
            (c.answerer.clone(), c.answerer_name.clone())
        } else {
            (String::new(), if c.target.is_empty() { s.name.clone() } else { c.target.clone() })
        };
        w.i32(if answered { 4 } else { 2 }).str(&c.id).str(&s.id).str(&peer.1).bool(c.video);
        w.bool(c.caller == st.device && !answered);
        if answered {
            others.push(peer);
        }
        (if answered { c.answered } else { c.rung }, st.engine.minimized == c.id, false)
    } else {
        w.i32(1).str("").str("").str("").bool(false).bool(false);
        (0, false, false)
    };
    // muted, speakerOn, cameraOn, micDenied, cameraDenied, startedAtMs, minimized, isRoom,
    // peerCameraOn, peerVideo CAMERA_OFF
    w.bool(false).bool(true).bool(false).bool(false).bool(false).i64(started).bool(minimized).bool(room);
    w.bool(false).i32(2);
    w.i32(others.len() as i32);
    for (device, name) in &others {
        // leg, device, name, connected, inviting, video CAMERA_OFF, speaking, micMuted, reconnecting
        w.str(device).str(device).str(name).bool(true).bool(false).i32(2).bool(false).bool(false).bool(false);
    }
    // notice NONE, noticePeer, noticeSpaceId, noticeTarget, noticeVideo, held, sfu, keyEpoch
    w.i32(1).str("").str("").str("").bool(false).bool(false).bool(false).i32(0);
    let ongoing: Vec<(&Space, &Call)> = st
        .spaces
        .iter()
        .filter(|s| !s.vaulted)
        .flat_map(|s| s.calls.iter().map(move |c| (s, c)))
        .filter(|(_, c)| !c.answerer.is_empty() && c.end(now).is_none())
        .collect();
    w.i32(ongoing.len() as i32);
    for (s, c) in ongoing {
        w.str(&s.id).str(&c.id).bool(c.video).i32(2).str(&c.caller_name).str(&c.answerer_name).i64(c.answered);
    }
    // audioRoute SPEAKER, bluetoothAvailable, keyMlsEpoch, systemRinging, reconnecting
    w.i32(2).bool(false).i64(0).bool(false).bool(false);
    w.done()
}

/// CallView rows of the calls that rang or were placed here and have ended, newest first.
fn history(st: &State) -> RustBuffer {
    let now = now_ms();
    let mut rows: Vec<(&Space, &Call, &str, i64)> = Vec::new();
    for s in &st.spaces {
        for c in s.calls.iter().filter(|c| c.caller == st.device || c.rings(st)) {
            if let Some((outcome, ended)) = c.end(now) {
                rows.push((s, c, outcome, ended));
            }
        }
    }
    rows.sort_by_key(|r| std::cmp::Reverse(r.1.rung));
    let mut w = Wire::new();
    w.i32(rows.len() as i32);
    for (s, c, outcome, ended) in rows {
        let outgoing = c.caller == st.device;
        let peer = if !outgoing {
            &c.caller_name
        } else if !c.answerer_name.is_empty() {
            &c.answerer_name
        } else if !c.target.is_empty() {
            &c.target
        } else {
            &s.name
        };
        let index = match outcome {
            "completed" => 1,
            "no-answer" => 2,
            "cancelled" => 3,
            "declined" => 5,
            _ => 6,
        };
        let missed = !outgoing && (index == 2 || index == 3);
        let secs = if c.answered > 0 { (ended - c.answered) / 1000 } else { 0 };
        w.str(&s.id).str(peer).bool(c.video).bool(outgoing).bool(c.target.is_empty()).bool(missed);
        w.i32(index).i64(c.rung).i64(secs);
    }
    w.done()
}

/// A string field of the relay's JSON answer.
fn field(json: &str, key: &str) -> Option<String> {
    let at = json.find(&format!("\"{}\"", key))? + key.len() + 2;
    let rest = json[at..].trim_start().strip_prefix(':')?.trim_start().strip_prefix('"')?;
    Some(rest[..rest.find('"')?].to_string())
}

/// The call connection test against `relay`: a pass for a throwaway identity from its
/// `/sfu/token`, then a connect to the call server it names with that pass. Each step is a log
/// line; a failed one starts with "error".
fn test_connection(relay: &str) -> Vec<String> {
    let mut log = vec![format!("test: asking the relay at {} for a call pass", relay)];
    let id = new_id();
    let asked = format!("{}/sfu/token?identity=selftest:{}&callId=selftest-{}&name=Self-test", relay, id, id);
    let answer = match http::request("GET", &asked, "") {
        Ok(a) => a,
        Err(e) => {
            log.push(format!("error: no call pass from the relay: {}", e));
            return log;
        }
    };
    let (Some(token), Some(alias), Some(url)) = (field(&answer, "token"), field(&answer, "alias"), field(&answer, "url")) else {
        log.push(format!("error: the relay's pass is incomplete: {}", answer.trim()));
        return log;
    };
    let server = http::from_ws(&url);
    log.push(format!("test: pass received for {}; connecting to the call server at {}", alias, server));
    let auth = format!("Authorization: Bearer {}\r\n", token);
    match http::request_with("GET", &format!("{}?alias={}", server, alias), &auth, "") {
        Ok(reply) if reply.starts_with("OK") => {
            log.push(format!("test: connection engine up: {}", reply.trim()));
            log.push("test: no microphone listened to: this call engine has no media".to_string());
        }
        Ok(reply) => log.push(format!("error: the call server answered {}", reply.trim())),
        Err(e) => log.push(format!("error: the call server refused the pass: {}", e)),
    }
    log
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_calls_available(ptr: Ptr, st: &mut RustCallStatus) -> i8 {
    call(st, 0, || {
        drop(this(ptr));
        Ok(1)
    })
}

/// Starts the engine and logs what it is and which sound devices it sees.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_calls_start(ptr: Ptr, st: &mut RustCallStatus) -> i8 {
    call(st, 0, || {
        this(ptr).change(|s| {
            s.engine.started = true;
            note(s, "call engine started: a stand-in with no media (no sound, video or screen capture)".to_string());
            note(s, devices_line());
            Ok((1, String::new()))
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_call(ptr: Ptr, input_buf: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || {
        let i = read_input(input_buf)?;
        this(ptr).change(|s| input(s, i).map(|space| ((), space)))
    })
}

/// The call now. A call I placed that rang out unanswered is ended in its room first.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_call_snapshot(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let c = this(ptr);
        if !c.read(|s| Ok(rung_out(s, now_ms())))?.is_empty() {
            c.change(|s| {
                let mut room = String::new();
                for (space, id, at) in rung_out(s, now_ms()) {
                    s.commit(&space, vec!["call-end".into(), id.clone(), "no-answer".into(), at.to_string()])?;
                    note(s, format!("call {}: no answer", short(&id)));
                    room = space;
                }
                Ok(((), room))
            })?;
        }
        c.read(|s| Ok(snapshot(s)))
    })
}

/// Runs the connection test with the relay this desk syncs with, logs its steps and returns the last.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_call_test_connection(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let c = this(ptr);
        let relay = c.read(|s| Ok(s.relay.clone()))?;
        let lines = if http::reachable(&relay) {
            test_connection(&relay)
        } else {
            vec![format!("error: no relay this call engine can reach at \"{}\" (plain http only; TERN_RELAY_URL names one)", relay)]
        };
        let last = lines.last().cloned().unwrap_or_default();
        c.change(|s| Ok((s.engine.log.extend(lines), String::new())))?;
        Ok(RustBuffer::from_vec(last.into_bytes()))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_calls(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || this(ptr).read(|s| Ok(history(s))))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_call_diagnostics(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let mut w = Wire::new();
            w.i32(s.engine.log.len() as i32);
            for line in &s.engine.log {
                w.str(line);
            }
            Ok(w.done())
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_call_note(ptr: Ptr, line: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || this(ptr).change(|s| Ok((note(s, text(line)), String::new()))))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_audio_devices(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || this(ptr).read(|s| Ok(audio_devices(s))))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_audio_choose(
    ptr: Ptr, kind: RustBuffer, device_id: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let microphone = Reader::new(kind).i32().ok_or(DAMAGED)? == 1;
        this(ptr).change(|s| Ok((choose(s, microphone, text(device_id)), String::new())))
    })
}

/// Whether this desk may capture its screen: the engine captures nothing, so never.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_screen_access(ptr: Ptr, st: &mut RustCallStatus) -> i8 {
    call(st, 0, || {
        drop(this(ptr));
        Ok(0)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_screen_access_request(ptr: Ptr, st: &mut RustCallStatus) -> i8 {
    call(st, 0, || {
        this(ptr).change(|s| {
            note(s, "screen capture: access asked; this call engine captures no screen, so none is given".to_string());
            Ok((0, String::new()))
        })
    })
}

/// DeskScreenDiag: no access, no display or window to capture; a desktop session when the
/// system names a display.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_screen_diag(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        drop(this(ptr));
        let session = ["DISPLAY", "WAYLAND_DISPLAY"].iter().any(|v| std::env::var(v).is_ok_and(|d| !d.is_empty()));
        Ok(Wire::new().bool(false).i32(0).i32(0).i32(0).bool(false).bool(session).bool(false).done())
    })
}

/// The sources the engine can capture: none.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_screens(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        drop(this(ptr));
        Ok(Wire::new().i32(0).done())
    })
}

/// No source, so no thumbnail of one.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_screen_thumbnail(
    ptr: Ptr, source_id: RustBuffer, max_width: i32, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        drop((this(ptr), text(source_id), max_width));
        Ok(Wire::new().i8(0).done())
    })
}

/// DeskShareOutcome: NotInCall outside a running call; in one, every source is unknown, as none
/// is listed.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_share_start(ptr: Ptr, source_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        drop(text(source_id));
        this(ptr).read(|s| Ok(Wire::new().i32(if in_call(s, now_ms()) { 3 } else { 2 }).done()))
    })
}

/// DeskShareState: this desk shares nothing.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_desk_share_state(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        drop(this(ptr));
        Ok(Wire::new().bool(false).str("").str("").i32(0).done())
    })
}

/// VoiceRoomView: the room's one voice room and who announced themselves inside lately.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_voice_rooms(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let space = s.space(&text(space_id))?;
            let room = voice_room(&space.id);
            let fresh = now_ms() - 2 * HEARTBEAT_SECS * 1000;
            let inside: Vec<&Occupant> = space.voice.iter().filter(|o| o.room == room && o.at >= fresh).collect();
            let mut w = Wire::new();
            w.i32(1).str(&room).str("Voice room").i32(inside.len() as i32);
            for o in inside {
                w.str(&o.device).str(&o.name).bool(o.device == s.device);
            }
            Ok(w.done())
        })
    })
}

/// Tells the room this desk is inside its voice room, or has left it.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_voice_announce(
    ptr: Ptr, space_id: RustBuffer, room_id: RustBuffer, leaving: i8, st: &mut RustCallStatus,
) {
    call(st, (), || {
        let (space, room) = (text(space_id), text(room_id));
        if room != voice_room(&space) {
            return Err("No such voice room in this room.".to_string());
        }
        this(ptr).change(|s| {
            let f = vec!["voice".into(), room, s.name.clone(), ((leaving == 0) as u8).to_string(), now_ms().to_string()];
            s.commit(&space, f)?;
            Ok(((), space.clone()))
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_voice_heartbeat_secs(ptr: Ptr, st: &mut RustCallStatus) -> i32 {
    call(st, 0, || {
        drop(this(ptr));
        Ok(HEARTBEAT_SECS as i32)
    })
}
