//! The exported functions the bindings call: the TernClient object, its constructors and
//! methods, the SpaceObserver vtable and the invite-link functions.

use std::sync::atomic::Ordering;
use std::sync::Arc;

use crate::client::{Client, ObserverVTable, VTABLE};
use crate::ffi::{call, text, RustBuffer, RustCallStatus};
use crate::state::{Message, Space, State};
use crate::invite;
use crate::keys::AtRest;
use crate::wire::{self, Wire};

pub type Ptr = *const Client;

/// The client behind a method's pointer: a clone the bindings made for this call, consumed here.
pub fn this(ptr: Ptr) -> Arc<Client> {
    unsafe { Arc::from_raw(ptr) }
}

fn open(dir: RustBuffer, st: &mut RustCallStatus) -> Ptr {
    call(st, std::ptr::null(), || Client::open(&text(dir)).map(|c| Arc::into_raw(Arc::new(c))))
}

/// Room views, newest activity first.
fn space_list(s: &State, vaulted: bool) -> RustBuffer {
    let mut rooms: Vec<&Space> = s.spaces.iter().filter(|r| r.vaulted == vaulted).collect();
    rooms.sort_by_key(|r| std::cmp::Reverse(r.latest()));
    let mut w = Wire::new();
    w.i32(rooms.len() as i32);
    for r in rooms {
        wire::space(&mut w, r, s);
    }
    w.done()
}

/// Posts `m` as my message into the channel ("" is the default); returns its MessageView and
/// the room to tell, as `Client::change` takes them.
pub fn post(s: &mut State, space: &str, channel: &str, m: Message) -> Result<(RustBuffer, String), String> {
    let (c, i) = s.post(space, channel, m)?;
    let ch = s.space(space)?.channel(&c)?;
    let mut w = Wire::new();
    wire::message(&mut w, &ch.messages[i], ch, s);
    Ok((w.done(), space.to_string()))
}

/// Sends my text and returns its MessageView.
fn send(ptr: Ptr, space: String, channel: String, body: String, reply_to: String) -> Result<RustBuffer, String> {
    if body.trim().is_empty() {
        return Err("A message needs text.".to_string());
    }
    this(ptr).change(|s| post(s, &space, &channel, Message { body, reply_to, ..Message::default() }))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_clone_ternclient(ptr: Ptr, st: &mut RustCallStatus) -> Ptr {
    call(st, std::ptr::null(), || {
        unsafe { Arc::increment_strong_count(ptr) };
        Ok(ptr)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_free_ternclient(ptr: Ptr, st: &mut RustCallStatus) {
    call(st, (), || {
        drop(unsafe { Arc::from_raw(ptr) });
        Ok(())
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_constructor_ternclient_new(data_dir: RustBuffer, st: &mut RustCallStatus) -> Ptr {
    open(data_dir, st)
}

/// The stand-in seals nothing: it keeps what it was told (whether a store key came, the keystore,
/// the problem) for `at_rest_status`, not the key.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_constructor_ternclient_open_sealed(
    data_dir: RustBuffer, store_key_b64: RustBuffer, keystore: RustBuffer, problem: RustBuffer, st: &mut RustCallStatus,
) -> Ptr {
    let told = AtRest { key: wire::read_opt_str(store_key_b64).is_some(), keystore: text(keystore), problem: text(problem) };
    call(st, std::ptr::null(), || {
        let c = Client::open(&text(data_dir))?;
        c.change(|s| {
            s.at_rest = told;
            Ok(((), String::new()))
        })?;
        Ok(Arc::into_raw(Arc::new(c)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_init_callback_vtable_spaceobserver(vtable: *mut ObserverVTable) {
    VTABLE.store(vtable, Ordering::Release);
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_func_invite_link(code: RustBuffer, room_name: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || invite::link(&text(code), &text(room_name)).map(|l| RustBuffer::from_vec(l.into_bytes())))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_func_parse_invite_link(t: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        Ok(match invite::parse(&text(t)) {
            Some((code, name)) => Wire::new().i8(1).str(&code).str(&name).done(),
            None => Wire::new().i8(0).done(),
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_setup(ptr: Ptr, display_name: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || this(ptr).change(|s| s.setup(&text(display_name)).map(|_| ((), String::new()))))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_is_configured(ptr: Ptr, st: &mut RustCallStatus) -> i8 {
    call(st, 0, || this(ptr).read(|s| Ok(!s.name.is_empty() as i8)))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_display_name(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || this(ptr).read(|s| Ok(RustBuffer::from_vec(s.name.clone().into_bytes()))))
}

/// Returns SpaceCreated { spaceId }.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_create_space(ptr: Ptr, name: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let id = this(ptr).change(|s| s.create_space(&text(name)).map(|id| (id.clone(), id)))?;
        Ok(Wire::new().str(&id).done())
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_spaces(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || this(ptr).read(|s| Ok(space_list(s, false))))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_vaulted_spaces(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || this(ptr).read(|s| Ok(space_list(s, true))))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_set_vaulted(ptr: Ptr, space_id: RustBuffer, vaulted: i8, st: &mut RustCallStatus) {
    call(st, (), || {
        let id = text(space_id);
        this(ptr).change(|s| s.set_vaulted(&id, vaulted != 0).map(|_| ((), id.clone())))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_channels(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let room = s.space(&text(space_id))?;
            let mut w = Wire::new();
            w.i32(room.channels.len() as i32);
            for (i, c) in room.channels.iter().enumerate() {
                wire::channel(&mut w, c, i == 0, s);
            }
            Ok(w.done())
        })
    })
}

/// Returns the new channel's id.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_create_channel(ptr: Ptr, space_id: RustBuffer, name: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let id = text(space_id);
        let c = this(ptr).change(|s| s.create_channel(&id, &text(name)).map(|c| (c, id.clone())))?;
        Ok(RustBuffer::from_vec(c.into_bytes()))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_rename_channel(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, name: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || {
        let id = text(space_id);
        this(ptr).change(|s| s.rename_channel(&id, &text(channel_id), &text(name)).map(|_| ((), id.clone())))
    })
}

/// The channel's messages, newest last.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_channel_messages(ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let c = s.space(&text(space_id))?.channel(&text(channel_id))?;
            let mut w = Wire::new();
            w.i32(c.messages.len() as i32);
            for m in &c.messages {
                wire::message(&mut w, m, c, s);
            }
            Ok(w.done())
        })
    })
}

/// Sends into the room's default channel.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_send_message(ptr: Ptr, space_id: RustBuffer, body: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || send(ptr, text(space_id), String::new(), text(body), String::new()))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_send_message_in(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, body: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || send(ptr, text(space_id), text(channel_id), text(body), String::new()))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_send_reply_in(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, body: RustBuffer, reply_to_message_id: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || send(ptr, text(space_id), text(channel_id), text(body), text(reply_to_message_id)))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_mark_read_in(ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || {
        let id = text(space_id);
        this(ptr).change(|s| s.mark_read(&id, &text(channel_id)).map(|_| ((), id.clone())))
    })
}

/// Returns Option<String>: the channel to open on unread messages.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_newest_unread_channel(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let c = this(ptr).read(|s| s.newest_unread_channel(&text(space_id)))?;
        Ok(Wire::new().opt_str(c.as_deref()).done())
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_subscribe(ptr: Ptr, observer: u64, st: &mut RustCallStatus) {
    call(st, (), || {
        this(ptr).subscribe(observer);
        Ok(())
    })
}
