//! Part of the STAND-IN for the absent core `tern_mobile`: what happens to messages once sent.
//! Edits, reactions and pins are ops on the room (see state.rs); thread replies are
//! messages naming their root; saved messages and recent emoji are personal to this desk; search
//! reads the messages' bodies.

use crate::api::{post, this, Ptr};
use crate::ffi::{call, text, RustBuffer, RustCallStatus};
use crate::state::{now_ms, Channel, Message, Op, Reaction, Space, State};
use crate::wire::{self, read_opt_str, Reader, Wire};

/// Applies an `edit`, `reaction` or `pin` op to the room.
pub fn apply(space: &mut Space, op: &Op) -> Result<(), String> {
    let f = &op.f;
    let get = |i: usize| f.get(i).ok_or_else(|| format!("The {} change is incomplete.", f[0]));
    let m = space.channel_mut(get(1)?)?.message_mut(get(2)?)?;
    match f[0].as_str() {
        "edit" if m.origin != op.origin => return Err("Only its author can change a message.".to_string()),
        "edit" => {
            m.body = get(3)?.clone();
            m.edited = true;
        }
        "reaction" => {
            let emoji = get(3)?;
            m.reactions.retain(|r| !(r.emoji == *emoji && r.origin == op.origin));
            if get(4)? == "1" {
                m.reactions.push(Reaction { emoji: emoji.clone(), origin: op.origin.clone() });
            }
        }
        _ => m.pinned = get(3)? == "1",
    }
    Ok(())
}

impl State {
    fn message_in(&self, space: &str, channel: &str, id: &str) -> Result<&Message, String> {
        self.space(space)?.channel(channel)?.message(id)
    }

    /// Changes the body of my message.
    pub fn edit(&mut self, space: &str, channel: &str, id: &str, body: &str) -> Result<(), String> {
        if body.trim().is_empty() {
            return Err("A message needs text.".to_string());
        }
        self.commit(space, vec!["edit".into(), channel.into(), id.into(), body.into()])
    }

    /// Sets my reaction `emoji` on the message when it is off, off when it is on.
    pub fn toggle_reaction(&mut self, space: &str, channel: &str, id: &str, emoji: &str) -> Result<(), String> {
        if emoji.is_empty() {
            return Err("A reaction needs an emoji.".to_string());
        }
        let mine = self.message_in(space, channel, id)?.reactions.iter().any(|r| r.emoji == emoji && r.origin == self.device);
        self.commit(space, vec!["reaction".into(), channel.into(), id.into(), emoji.into(), if mine { "0" } else { "1" }.into()])
    }

    /// Counts one more use of `emoji`, now.
    pub fn record_emoji(&mut self, emoji: &str) {
        match self.emoji.iter_mut().find(|e| e.0 == emoji) {
            Some(e) => {
                e.1 += 1;
                e.2 = now_ms();
            }
            None => self.emoji.push((emoji.to_string(), 1, now_ms())),
        }
    }

    /// Saves or unsaves a message of the room.
    pub fn set_starred(&mut self, space: &str, id: &str, starred: bool) -> Result<(), String> {
        let s = self.space_mut(space)?;
        if s.channels.iter().all(|c| c.message(id).is_err()) {
            return Err("No such message in this room.".to_string());
        }
        s.starred.retain(|m| m != id);
        if starred {
            s.starred.push(id.to_string());
        }
        Ok(())
    }

    /// The messages whose bodies hold every word of `query` (any case), newest first: in the
    /// room named, or in every room not hidden. No words find nothing; a message removed by
    /// moderation is not found.
    pub fn search(&self, query: &str, space: Option<&str>, limit: usize) -> Result<Vec<(&Space, &Channel, &Message)>, String> {
        let words: Vec<String> = query.to_lowercase().split_whitespace().map(String::from).collect();
        let rooms: Vec<&Space> = match space {
            Some(id) => vec![self.space(id)?],
            None => self.spaces.iter().filter(|s| !s.vaulted).collect(),
        };
        let mut hits = Vec::new();
        for s in rooms {
            for c in &s.channels {
                for m in &c.messages {
                    let body = m.body.to_lowercase();
                    if !words.is_empty() && !crate::moderation::removed(self, &m.id) && words.iter().all(|w| body.contains(w.as_str())) {
                        hits.push((s, c, m));
                    }
                }
            }
        }
        hits.sort_by_key(|h| std::cmp::Reverse(h.2.sent));
        hits.truncate(limit);
        Ok(hits)
    }

    /// The messages I saved in the rooms not hidden, newest first, less those removed by moderation.
    pub fn saved(&self) -> Vec<(&Space, &Channel, &Message)> {
        let mut saved = Vec::new();
        for s in self.spaces.iter().filter(|s| !s.vaulted) {
            for id in &s.starred {
                if let Some((c, m)) = s.channels.iter().find_map(|c| c.message(id).ok().map(|m| (c, m))) {
                    if !crate::moderation::removed(self, &m.id) {
                        saved.push((s, c, m));
                    }
                }
            }
        }
        saved.sort_by_key(|h| std::cmp::Reverse(h.2.sent));
        saved
    }
}

/// A SearchHit or SavedMessage: space id and name, channel id and name, message id, author,
/// body, sent time.
fn found(w: &mut Wire, (s, c, m): (&Space, &Channel, &Message)) {
    w.str(&s.id).str(&s.name).str(&c.id).str(&c.name).str(&m.id).str(&m.author).str(&m.body).i64(m.sent);
}

/// Makes an op on a message of the room as this desk.
fn change_message(ptr: Ptr, space: RustBuffer, f: Vec<String>) -> Result<(), String> {
    let id = text(space);
    this(ptr).change(|s| s.commit(&id, f).map(|_| ((), id.clone())))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_edit_message_in(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, message_id: RustBuffer, new_body: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || {
        let id = text(space_id);
        this(ptr).change(|s| s.edit(&id, &text(channel_id), &text(message_id), &text(new_body)).map(|_| ((), id.clone())))
    })
}

/// Returns the reply's MessageView.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_send_thread_reply(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, root_message_id: RustBuffer, body: RustBuffer,
    reply_to_message_id: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let space = text(space_id);
        let body = text(body);
        if body.trim().is_empty() {
            return Err("A message needs text.".to_string());
        }
        let m = Message { body, thread_root: text(root_message_id), reply_to: read_opt_str(reply_to_message_id).unwrap_or_default(), ..Message::default() };
        this(ptr).change(|s| post(s, &space, &text(channel_id), m))
    })
}

/// Returns a ThreadMark { messageId, rootId, replyCount } for each of the ids in the channel.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_thread_marks(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, message_ids: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let ids = Reader::new(message_ids).strings().unwrap_or_default();
        this(ptr).read(|s| {
            let c = s.space(&text(space_id))?.channel(&text(channel_id))?;
            let marked: Vec<&Message> = ids.iter().filter_map(|id| c.message(id).ok()).collect();
            let mut w = Wire::new();
            w.i32(marked.len() as i32);
            for m in marked {
                let replies = c.messages.iter().filter(|r| r.thread_root == m.id).count();
                w.str(&m.id).opt_str(Some(m.thread_root.as_str()).filter(|r| !r.is_empty())).i32(replies as i32);
            }
            Ok(w.done())
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_toggle_reaction_in(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, message_id: RustBuffer, emoji: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || {
        let id = text(space_id);
        this(ptr).change(|s| s.toggle_reaction(&id, &text(channel_id), &text(message_id), &text(emoji)).map(|_| ((), id.clone())))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_record_emoji_use(ptr: Ptr, emoji: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || {
        let emoji = text(emoji);
        if emoji.is_empty() {
            return Err("No emoji was named.".to_string());
        }
        this(ptr).change(|s| Ok((s.record_emoji(&emoji), String::new())))
    })
}

/// Returns EmojiUse { emoji, count } for my emoji, the last used first.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_recent_emoji(ptr: Ptr, limit: u32, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let mut recent: Vec<&(String, u32, i64)> = s.emoji.iter().collect();
            recent.sort_by_key(|e| std::cmp::Reverse(e.2));
            recent.truncate(limit as usize);
            let mut w = Wire::new();
            w.i32(recent.len() as i32);
            for (emoji, uses, _) in recent {
                w.str(emoji).i32(*uses as i32);
            }
            Ok(w.done())
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_pin_message(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, message_id: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || change_message(ptr, space_id, vec!["pin".into(), text(channel_id), text(message_id), "1".into()]))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_unpin_message(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, message_id: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || change_message(ptr, space_id, vec!["pin".into(), text(channel_id), text(message_id), "0".into()]))
}

/// The channel's pinned messages, oldest first.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_pinned_messages(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let c = s.space(&text(space_id))?.channel(&text(channel_id))?;
            let pinned: Vec<&Message> = c.messages.iter().filter(|m| m.pinned).collect();
            let mut w = Wire::new();
            w.i32(pinned.len() as i32);
            for m in pinned {
                wire::message(&mut w, m, c, s);
            }
            Ok(w.done())
        })
    })
}

/// Returns the SearchHits, newest first.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_search(
    ptr: Ptr, query: RustBuffer, space_id: RustBuffer, limit: u32, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let (query, space) = (text(query), read_opt_str(space_id));
        this(ptr).read(|s| {
            let hits = s.search(&query, space.as_deref(), limit as usize)?;
            let mut w = Wire::new();
            w.i32(hits.len() as i32);
            for h in hits {
                found(&mut w, h);
            }
            Ok(w.done())
        })
    })
}

/// Returns the SavedMessages, newest first.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_saved_messages(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let saved = s.saved();
            let mut w = Wire::new();
            w.i32(saved.len() as i32);
            for m in saved {
                found(&mut w, m);
            }
            Ok(w.done())
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_set_starred(
    ptr: Ptr, space_id: RustBuffer, message_id: RustBuffer, starred: i8, st: &mut RustCallStatus,
) {
    call(st, (), || {
        let id = text(space_id);
        this(ptr).change(|s| s.set_starred(&id, &text(message_id), starred != 0).map(|_| ((), String::new())))
    })
}
