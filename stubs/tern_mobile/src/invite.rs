//! Invite links, one form: `https://chat.example/join#CODE`, optionally `&n=<percent-encoded
//! room name>`; `https://www.chat.example/join#CODE` and `tern://join#CODE` read too. A code is
//! 28 letters or digits grouped with dashes (made here as 7-7-7-7).

use crate::state::random_u64;

const PREFIXES: [&str; 3] = ["https://chat.example/join#", "https://www.chat.example/join#", "tern://join#"];
const ALPHABET: &[u8; 32] = b"ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

/// A new room code, 7-7-7-7.
pub fn new_code() -> String {
    let mut code = String::new();
    let mut bits = 0u64;
    for i in 0..28 {
        if i % 12 == 0 {
            bits = random_u64();
        }
        if i > 0 && i % 7 == 0 {
            code.push('-');
        }
        code.push(ALPHABET[(bits & 31) as usize] as char);
        bits >>= 5;
    }
    code
}

/// Whether the text is a room code: 28 letters or digits, dashes between.
pub fn is_code(code: &str) -> bool {
    code.chars().all(|c| c.is_ascii_alphanumeric() || c == '-')
        && code.chars().filter(|c| c.is_ascii_alphanumeric()).count() == 28
}

/// The shared link for a room; the name rides percent-encoded when there is one.
pub fn link(code: &str, room_name: &str) -> Result<String, String> {
    if !is_code(code) {
        return Err("That is not a room code.".to_string());
    }
    let mut url = format!("{}{}", PREFIXES[0], code);
    if !room_name.is_empty() {
        url.push_str("&n=");
        for b in room_name.bytes() {
            if b.is_ascii_alphanumeric() || b"-._~".contains(&b) {
                url.push(b as char);
            } else {
                url.push_str(&format!("%{:02X}", b));
            }
        }
    }
    Ok(url)
}

/// The code and room name ("" when absent) the text reads as, or None when it is not an invite
/// link of this app.
pub fn parse(text: &str) -> Option<(String, String)> {
    let t = text.trim();
    let lower = t.to_ascii_lowercase();
    let prefix = PREFIXES.iter().find(|p| lower.starts_with(*p))?;
    let mut parts = t[prefix.len()..].split('&');
    let code = parts.next()?;
    if !is_code(code) {
        return None;
    }
    let mut name = String::new();
    for part in parts {
        if let Some(value) = part.strip_prefix("n=") {
            name = decode(value)?;
        }
    }
    Some((code.to_string(), name))
}

/// Percent-decoding ('+' is a space); a broken escape or non-UTF-8 result is None.
fn decode(s: &str) -> Option<String> {
    let b = s.as_bytes();
    let mut out = Vec::new();
    let mut i = 0;
    while i < b.len() {
        match b[i] {
            b'%' => {
                let hex = std::str::from_utf8(b.get(i + 1..i + 3)?).ok()?;
                out.push(u8::from_str_radix(hex, 16).ok()?);
                i += 3;
            }
            b'+' => {
                out.push(b' ');
                i += 1;
            }
            c => {
                out.push(c);
                i += 1;
            }
        }
    }
    String::from_utf8(out).ok()
}
