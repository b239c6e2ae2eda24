//! STAND-IN part of the `tern_mobile` core stand-in: identity cards, contacts and a room's
//! devices, for the desk's "my code", contacts and Room info.
//!
//! A card is the text `TERNID1:<identity id>:<check>:<display name>`, the check being 8 hex digits
//! of an FNV-1a hash of the id and name, so that a damaged card is refused rather than added. The
//! stand-in has no keys: an identity's security code (`state::security_code`) stands in for the
//! key fingerprint. Contacts are personal to this desk: `contact` lines of the state file.

use crate::api::{this, Ptr};
use crate::ffi::{call, text, RustBuffer, RustCallStatus};
use crate::state::{fnv1a, named, now_ms, security_code, State};
use crate::wire::{read_opt_str, Wire};

const CARD: &str = "TERNID1:";

/// A contact: an identity this desk named.
pub struct Contact {
    pub device: String,
    pub petname: String,
    pub claimed: String,
    pub added: i64,
}

impl Contact {
    /// The state file's `contact` line.
    pub fn fields(&self) -> Vec<String> {
        vec!["contact".into(), self.device.clone(), self.petname.clone(), self.claimed.clone(), self.added.to_string()]
    }

    /// The contact a `contact` line's fields after its kind describe.
    pub fn from_fields(f: &[String]) -> Option<Contact> {
        Some(Contact { device: f.first()?.clone(), petname: f.get(1)?.clone(), claimed: f.get(2)?.clone(), added: f.get(3)?.parse().ok()? })
    }

    /// ContactView.
    fn write(&self, w: &mut Wire) {
        w.str(&self.petname).str(&self.claimed).str(&security_code(&self.device)).i64(self.added);
    }
}

fn check(device: &str, name: &str) -> String {
    format!("{:08x}", fnv1a(format!("{}:{}", device, name).as_bytes()) as u32)
}

/// My card: my identity and name.
fn my_card(s: &State) -> Result<String, String> {
    if s.name.is_empty() {
        return Err("Set up this desk before sharing your code.".to_string());
    }
    Ok(format!("{}{}:{}:{}", CARD, s.device, check(&s.device, &s.name), s.name))
}

/// The identity id and name a pasted card carries; a damaged card is refused.
fn read_card(card: &str) -> Result<(String, String), String> {
    let rest = card.trim().strip_prefix(CARD).ok_or("That is not a Tern identity card.")?;
    let mut parts = rest.splitn(3, ':');
    let (device, sum, name) = (parts.next().unwrap_or(""), parts.next().unwrap_or(""), parts.next().unwrap_or(""));
    if device.is_empty() || name.is_empty() || sum != check(device, name) {
        return Err("That card is damaged. Copy it again from its owner.".to_string());
    }
    Ok((device.to_string(), name.to_string()))
}

/// Adds the card's identity as a contact named `petname` (its own name when none), in place of
/// the contact whose security code is `replacing`, and of any contact of the same identity.
fn add_contact(s: &mut State, card: &str, petname: Option<String>, replacing: Option<String>) -> Result<RustBuffer, String> {
    let (device, claimed) = read_card(card)?;
    if device == s.device {
        return Err("That is your own card.".to_string());
    }
    let petname = petname.map(|p| p.trim().to_string()).filter(|p| !p.is_empty()).unwrap_or_else(|| claimed.clone());
    s.contacts.retain(|c| c.device != device && Some(security_code(&c.device)) != replacing);
    let contact = Contact { device, petname, claimed, added: now_ms() };
    let mut w = Wire::new();
    contact.write(&mut w);
    s.contacts.push(contact);
    Ok(w.done())
}

/// The contact whose security code is `code`.
fn contact_mut<'a>(s: &'a mut State, code: &str) -> Result<&'a mut Contact, String> {
    s.contacts.iter_mut().find(|c| security_code(&c.device) == code).ok_or_else(|| "No such contact.".to_string())
}

/// RoomIdentity rows for the room's members' devices, in the order they joined.
fn room_identities(s: &State, space: &str) -> Result<RustBuffer, String> {
    let members = &s.space(space)?.members;
    let mut w = Wire::new();
    w.i32(members.len() as i32);
    for (device, name) in members {
        let contact = s.contacts.iter().find(|c| c.device == *device);
        // ContactTrust: 1 ME, 2 VERIFIED, 4 UNKNOWN
        let trust = if *device == s.device { 1 } else if contact.is_some() { 2 } else { 4 };
        w.str(device).str(name).str(&security_code(device)).i32(trust).str(contact.map(|c| c.petname.as_str()).unwrap_or(""));
        // isAgent, agentOwnerCode, agentVerified, agentExpiresMs
        w.bool(false).str("").bool(false).i64(0);
    }
    Ok(w.done())
}

/// Returns IdentityCard { card, fingerprint }.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_my_identity_card(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || this(ptr).read(|s| Ok(Wire::new().str(&my_card(s)?).str(&security_code(&s.device)).done())))
}

/// Returns ScannedCard { kind IDENTITY, name, fingerprint }.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_preview_card(ptr: Ptr, card: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        drop(this(ptr));
        let (device, name) = read_card(&text(card))?;
        Ok(Wire::new().i32(1).str(&name).str(&security_code(&device)).done())
    })
}

/// Returns the ContactView added.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_add_contact(
    ptr: Ptr, card: RustBuffer, petname: RustBuffer, replacing: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let (card, petname, replacing) = (text(card), read_opt_str(petname), read_opt_str(replacing));
        this(ptr).change(|s| add_contact(s, &card, petname, replacing).map(|v| (v, String::new())))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_rename_contact(ptr: Ptr, fingerprint_code: RustBuffer, petname: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || {
        let (code, petname) = (text(fingerprint_code), text(petname));
        this(ptr).change(|s| {
            let petname = named(&petname, "A contact needs a name.")?;
            contact_mut(s, &code)?.petname = petname;
            Ok(((), String::new()))
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_forget_contact(ptr: Ptr, fingerprint_code: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || {
        let code = text(fingerprint_code);
        this(ptr).change(|s| {
            contact_mut(s, &code)?;
            s.contacts.retain(|c| security_code(&c.device) != code);
            Ok(((), String::new()))
        })
    })
}

/// My contacts, in the order added.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_contacts(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let mut w = Wire::new();
            w.i32(s.contacts.len() as i32);
            for c in &s.contacts {
                c.write(&mut w);
            }
            Ok(w.done())
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_room_identities(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || this(ptr).read(|s| room_identities(s, &text(space_id))))
}
