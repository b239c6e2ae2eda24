//! A STAND-IN for the absent messaging core `tern_mobile`, not the core.
//!
//! It exports the C functions the desk's UniFFI bindings (contract 26) call, keeps one identity's
//! rooms, channels and messages in a plain file in the data folder, and shares rooms with other
//! desks only through the relay stand-in (`stubs/relay`) over plain HTTP: there is no encryption.
//! It exists so that the desk can be built, tested and started while the real core is not in this
//! repository.

mod agents;
mod api;
mod attachments;
mod calls;
mod checksums;
mod client;
mod ffi;
mod http;
mod invite;
mod media;
mod messages;
mod keys;
mod moderation;
mod people;
mod state;
mod sync;
mod wire;
