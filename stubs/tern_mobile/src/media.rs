//! Part of the STAND-IN for the absent core (see lib.rs): media. Photos, stickers, voice notes and
//! files sent as messages, the room photo, Space Home and photo statuses. Their bytes are kept as
//! files in the data folder (attachments.rs); the message, the room photo and the status are ops
//! that name them.

use std::path::Path;

use crate::api::{post, this, Ptr};
use crate::attachments;
use crate::ffi::{call, text, RustBuffer, RustCallStatus};
use crate::moderation::removed;
use crate::state::{new_id, now_ms, Message, Space, State};
use crate::wire::{self, Reader, Wire};

/// How long a status stays active after it is posted: a day.
const STATUS_MS: i64 = 24 * 60 * 60 * 1000;

/// The message kind a mime type makes (1 photo, 2 video, 3 voice, 4 file), the bare type, and
/// whether it is a sticker: a picture with the parameter "sticker=true" ("image/png; sticker=true").
fn kind_of(mime: &str) -> (u8, String, bool) {
    let mut parts = mime.split(';').map(|p| p.trim().to_ascii_lowercase());
    let bare = parts.next().unwrap_or_default();
    let sticker = parts.any(|p| p.replace(' ', "") == "sticker=true");
    let kind = match bare.split('/').next() {
        Some("image") => 1,
        Some("video") => 2,
        Some("audio") => 3,
        _ => 4,
    };
    (kind, bare, sticker && kind == 1)
}

/// Keeps `bytes` and posts them as my message into the channel ("" is the default), of the kind
/// their mime type makes; returns its MessageView.
fn send(ptr: Ptr, space: String, channel: String, mime: String, bytes: Vec<u8>, m: Message) -> Result<RustBuffer, String> {
    if bytes.is_empty() {
        return Err("There is nothing to send.".to_string());
    }
    let (kind, mime, sticker) = kind_of(&mime);
    this(ptr).change(|s| {
        let room = s.space(&space)?;
        if !channel.is_empty() {
            room.channel(&channel)?;
        }
        let attachment = attachments::store(s, "", &bytes)?;
        let m = Message { kind, mime, sticker, attachment, size: bytes.len() as i64, ..m };
        post(s, &space, &channel, m)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_send_attachment_in(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, mime: RustBuffer, data: RustBuffer, duration_ms: i64, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let m = Message { duration: duration_ms.max(0), ..Message::default() };
        send(ptr, text(space_id), text(channel_id), text(mime), Reader::new(data).bytes().unwrap_or_default(), m)
    })
}

/// Sends with a caption (the message's body) and the file's name.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_send_media_captioned(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, mime: RustBuffer, data: RustBuffer, duration_ms: i64, view_once: i8,
    caption: RustBuffer, file_name: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let m = Message {
            body: text(caption),
            file_name: wire::read_opt_str(file_name).unwrap_or_default(),
            duration: duration_ms.max(0),
            view_once: view_once != 0,
            ..Message::default()
        };
        send(ptr, text(space_id), text(channel_id), text(mime), Reader::new(data).bytes().unwrap_or_default(), m)
    })
}

/// Returns Option<String>: the file holding the attachment's bytes, None when none is kept.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_attachment_path_for(ptr: Ptr, attachment_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let id = text(attachment_id);
        let path = this(ptr).read(|s| Ok(attachments::path(s, &id)))?;
        let kept = attachments::ours(&id) && Path::new(&path).is_file();
        Ok(Wire::new().opt_str(Some(path.as_str()).filter(|_| kept)).done())
    })
}

/// Sets the room photo to `jpeg`, or clears it when `jpeg` is None.
fn room_photo(ptr: Ptr, space: String, jpeg: Option<Vec<u8>>) -> Result<(), String> {
    this(ptr).change(|s| {
        s.space(&space)?;
        let reference = match jpeg {
            Some(b) if b.is_empty() => return Err("A room photo needs a picture.".to_string()),
            Some(b) => attachments::store(s, "", &b)?,
            None => String::new(),
        };
        s.commit(&space, vec!["room-photo".into(), reference])?;
        Ok(((), space.clone()))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_set_room_photo(ptr: Ptr, space_id: RustBuffer, jpeg: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || room_photo(ptr, text(space_id), Some(Reader::new(jpeg).bytes().unwrap_or_default())))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_clear_room_photo(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || room_photo(ptr, text(space_id), None))
}

/// The reaction that votes for option `i` (0-based) of a poll: the keycap digit i+1.
fn vote_key(i: usize) -> String {
    format!("{}\u{FE0F}\u{20E3}", i + 1)
}

/// The question and options of a poll body as the desk's PollKit writes it: "📊 " + question,
/// then option i as its vote key, a space and its text, two to nine options.
fn poll(body: &str) -> Option<(String, Vec<String>)> {
    let lines: Vec<&str> = body.lines().collect();
    let question = lines.first()?.strip_prefix("📊 ")?;
    if lines.len() < 3 || lines.len() > 10 {
        return None;
    }
    let options = lines[1..].iter().enumerate().map(|(i, l)| l.strip_prefix(&format!("{} ", vote_key(i))).map(String::from));
    Some((question.to_string(), options.collect::<Option<Vec<_>>>()?))
}

/// PollTile for the room's newest poll not removed by moderation: its voters and leading option ("" before any vote) from
/// the vote reactions.
fn latest_poll(w: &mut Wire, room: &Space, st: &State) {
    let polls = room.channels.iter().flat_map(|c| c.messages.iter().map(move |m| (c, m)));
    let newest = polls.filter(|(_, m)| !removed(st, &m.id)).filter_map(|(c, m)| Some((c, m, poll(&m.body)?))).max_by_key(|(_, m, _)| m.sent);
    let Some((c, m, (question, options))) = newest else {
        w.i8(0);
        return;
    };
    let keys: Vec<String> = (0..options.len()).map(vote_key).collect();
    let counts: Vec<usize> = keys.iter().map(|k| m.reactions.iter().filter(|r| &r.emoji == k).count()).collect();
    let mut voters: Vec<&str> = m.reactions.iter().filter(|r| keys.contains(&r.emoji)).map(|r| r.origin.as_str()).collect();
    voters.sort();
    voters.dedup();
    let best = counts.iter().enumerate().max_by_key(|(i, n)| (**n, std::cmp::Reverse(*i))).filter(|(_, n)| **n > 0);
    let leader = best.map(|(i, _)| options[i].as_str()).unwrap_or("");
    w.i8(1).str(&m.id).str(&c.id).str(&question).i32(voters.len() as i32).str(leader).i64(m.sent);
}

/// Returns SpaceHome: the latest poll, one tile per channel, and the room's photo count
/// (stickers and photos removed by moderation left out).
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_space_home(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let room = s.space(&text(space_id))?;
            let mut w = Wire::new();
            latest_poll(&mut w, room, s);
            w.i32(room.channels.len() as i32);
            for (i, c) in room.channels.iter().enumerate() {
                wire::channel(&mut w, c, i == 0, s);
            }
            let photos = room.channels.iter().flat_map(|c| &c.messages).filter(|m| m.kind == 1 && !m.sticker && !removed(s, &m.id)).count();
            Ok(w.i32(photos as i32).done())
        })
    })
}

/// Posts a photo (or video) status to the room; returns its id. The duration is not kept.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_post_media_status(
    ptr: Ptr, space_id: RustBuffer, mime: RustBuffer, data: RustBuffer, caption: RustBuffer, _duration_ms: i64, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let (space, data, caption) = (text(space_id), Reader::new(data).bytes().unwrap_or_default(), text(caption));
        if !matches!(kind_of(&text(mime)).0, 1 | 2) || data.is_empty() {
            return Err("A status needs a photo or a video.".to_string());
        }
        let id = this(ptr).change(|s| {
            s.space(&space)?;
            let id = new_id();
            let attachment = attachments::store(s, "", &data)?;
            s.commit(&space, vec!["status".into(), id.clone(), s.name.clone(), now_ms().to_string(), attachment, caption])?;
            Ok((id, space.clone()))
        })?;
        Ok(RustBuffer::from_vec(id.into_bytes()))
    })
}

/// The room's statuses posted within the last day, newest first, as StatusView.
fn statuses(s: &State, space: &str) -> Result<RustBuffer, String> {
    let now = now_ms();
    let mut active: Vec<_> = s.space(space)?.statuses.iter().filter(|st| now - st.posted < STATUS_MS).collect();
    active.sort_by_key(|st| std::cmp::Reverse(st.posted));
    let mut w = Wire::new();
    w.i32(active.len() as i32);
    for st in active {
        // id, author, isText (a media status never is), text, attachmentPath
        w.str(&st.id).str(&st.author).bool(false).str(&st.caption).str(&attachments::path(s, &st.attachment));
    }
    Ok(w.done())
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_active_statuses(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || this(ptr).read(|s| statuses(s, &text(space_id))))
}
