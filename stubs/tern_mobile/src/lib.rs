//! A STAND-IN for the absent messaging core `tern_mobile`, not the core.
//!
//! It exports the C functions the desk's UniFFI bindings (contract 26) call, keeps one identity's
//! rooms, channels and messages in a plain file in the data folder, and talks to no network peer:
//! there is no encryption, no relay traffic and no other member. It exists so that the desk can
//! be built, tested and started while the real core is not in this repository.

mod api;
mod attachments;
mod checksums;
mod client;
mod ffi;
mod invite;
mod media;
mod state;
mod wire;
