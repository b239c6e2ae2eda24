//! The records as the Kotlin converters read them: big-endian, strings as i32 length + UTF-8,
//! options as an i8 tag, sequences as an i32 count, enums as an i32 1-based index, fields in
//! the order the converter reads them.

use crate::ffi::RustBuffer;
use crate::attachments;
use crate::state::{now_ms, Channel, Message, Space, State};

/// A record being written.
pub struct Wire(Vec<u8>);

impl Wire {
    pub fn new() -> Wire {
        Wire(Vec::new())
    }

    pub fn i8(&mut self, v: i8) -> &mut Wire {
        self.0.push(v as u8);
        self
    }

    pub fn i32(&mut self, v: i32) -> &mut Wire {
        self.0.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn i64(&mut self, v: i64) -> &mut Wire {
        self.0.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn bool(&mut self, v: bool) -> &mut Wire {
        self.i8(v as i8)
    }

    pub fn str(&mut self, s: &str) -> &mut Wire {
        self.i32(s.len() as i32);
        self.0.extend_from_slice(s.as_bytes());
        self
    }

    pub fn opt_str(&mut self, s: Option<&str>) -> &mut Wire {
        match s {
            Some(s) => self.i8(1).str(s),
            None => self.i8(0),
        }
    }

    pub fn done(&mut self) -> RustBuffer {
        RustBuffer::from_vec(std::mem::take(&mut self.0))
    }
}

/// An `Option<String>` argument, consumed.
pub fn read_opt_str(buf: RustBuffer) -> Option<String> {
    let mut r = Reader::new(buf);
    if r.bool()? {
        r.str()
    } else {
        None
    }
}

/// An argument (record, enum, sequence or bytes) being read as the Kotlin converters write it;
/// each read is None when the argument is cut short.
pub struct Reader(Vec<u8>, usize);

impl Reader {
    /// Reads `buf`, consumed.
    pub fn new(buf: RustBuffer) -> Reader {
        Reader(buf.into_vec(), 0)
    }

    fn take(&mut self, n: usize) -> Option<&[u8]> {
        let b = self.0.get(self.1..self.1 + n)?;
        self.1 += n;
        Some(b)
    }

    /// An i32, or an enum's 1-based index.
    pub fn i32(&mut self) -> Option<i32> {
        let b = self.take(4)?;
        Some(i32::from_be_bytes([b[0], b[1], b[2], b[3]]))
    }

    pub fn bool(&mut self) -> Option<bool> {
        Some(self.take(1)?[0] != 0)
    }

    /// Bytes: an i32 length, then the bytes.
    pub fn bytes(&mut self) -> Option<Vec<u8>> {
        let n = self.i32()?.max(0) as usize;
        Some(self.take(n)?.to_vec())
    }

    pub fn str(&mut self) -> Option<String> {
        self.bytes().map(|b| String::from_utf8_lossy(&b).into_owned())
    }

    /// A `Vec<String>`: an i32 count, then the strings.
    pub fn strings(&mut self) -> Option<Vec<String>> {
        let n = self.i32()?.max(0);
        (0..n).map(|_| self.str()).collect()
    }
}

/// SpaceView.
pub fn space(w: &mut Wire, s: &Space, st: &State) {
    let me = st.device.as_str();
    let count: usize = s.channels.iter().map(|c| c.messages.len()).sum();
    let unread: u32 = s.channels.iter().map(|c| c.unread(me)).sum();
    let kept = s.channels.iter().filter_map(|c| newest_kept(c, st));
    w.str(&s.id).str(&s.name).i32(count as i32).str(kept.max_by_key(|m| m.sent).map(|m| m.body.as_str()).unwrap_or(""));
    let photo = Some(s.photo.as_str()).filter(|p| !p.is_empty());
    w.i64(s.latest()).bool(s.online(me, now_ms())).str(&s.code).i32(s.members.len() as i32).opt_str(None).opt_str(photo);
    // unread, awaiting, awaitingSinceMs, mls, channelCount, myRole: OWNER for the member who made the room, else MEMBER
    let role = if s.made_by(me) { 1 } else { 3 };
    w.i32(unread as i32).bool(s.awaiting > 0).i64(s.awaiting).bool(false).i32(s.channels.len() as i32).i32(role);
    // muted, pinned, markedUnread, vaulted, inviteExpiresAt, inviteOneUse, inviteSpent
    w.bool(false).bool(false).bool(false).bool(s.vaulted).i64(0).bool(false).bool(false);
    // pushTag, canRead, canReplaceCode, weakCode, canManageAdmins, roomNotice
    w.str("").bool(true).bool(false).bool(false).bool(false).str("");
}

/// The channel's newest message not removed by moderation: what a preview shows.
fn newest_kept<'a>(c: &'a Channel, st: &State) -> Option<&'a Message> {
    c.messages.iter().rev().find(|m| !crate::moderation::removed(st, &m.id))
}

/// ChannelView.
pub fn channel(w: &mut Wire, c: &Channel, is_default: bool, st: &State) {
    let me = st.device.as_str();
    let preview = newest_kept(c, st).map(|m| m.body.as_str()).unwrap_or("");
    let count = c.messages.iter().filter(|m| !crate::moderation::removed(st, &m.id)).count();
    w.str(&c.id).str(&c.name).i32(count as i32).str(preview);
    w.i64(c.latest()).i32(c.unread(me) as i32).bool(is_default);
}

/// MessageView, quoting the message it answers.
pub fn message(w: &mut Wire, m: &Message, c: &Channel, st: &State) {
    let me = st.device.as_str();
    w.str(&m.id).str(&m.author).str(&m.body).i64(m.sent).bool(m.origin == me).i32(m.kind as i32 + 1);
    if m.reply_to.is_empty() {
        w.i8(0);
    } else {
        // QuotedMessage: messageId, author, body, unavailable
        match c.messages.iter().find(|q| q.id == m.reply_to) {
            Some(q) => w.i8(1).str(&q.id).str(&q.author).str(&q.body).bool(false),
            None => w.i8(1).str(&m.reply_to).str("").str("").bool(true),
        };
    }
    // file: FileView { name, size, mime } for a file message
    if m.kind == 4 {
        w.i8(1).str(&m.file_name).i64(m.size).str(&m.mime);
    } else {
        w.i8(0);
    }
    w.str(&attachments::path(st, &m.attachment)).bool(m.pinned);
    // reactions: ReactionView { emoji, count, mine }, in the order first used
    let mut emoji: Vec<&str> = Vec::new();
    for r in &m.reactions {
        if !emoji.contains(&r.emoji.as_str()) {
            emoji.push(&r.emoji);
        }
    }
    w.i32(emoji.len() as i32);
    for e in emoji {
        let count = m.reactions.iter().filter(|r| r.emoji == e).count();
        w.str(e).i32(count as i32).bool(m.reactions.iter().any(|r| r.emoji == e && r.origin == me));
    }
    w.i64(m.duration);
    // isSticker, deleted (removed by a moderation decision), systemNotice, viewOnce, edited
    w.bool(m.sticker).bool(crate::moderation::removed(st, &m.id)).bool(false).bool(m.view_once).bool(m.edited);
}
