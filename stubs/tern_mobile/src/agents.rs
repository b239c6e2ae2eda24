//! Part of the STAND-IN for the core (see lib.rs): the agent calls the desk makes. Agent features
//! are off in this build (DeskSurfaces): the smoke's checks get their answers (an adult claim
//! opens the lane, a mandate is previewed with no reasoning transport, the room's owner may
//! delegate), and the acts of the unreached agent files are refused.

use crate::api::{this, Ptr};
use crate::ffi::{call, text, RustBuffer, RustCallStatus};
use crate::state::{named, security_code};
use crate::wire::{Reader, Wire};

const OFF: &str = "Agent features are off in this build.";

/// Whether an age band ("18+", "21+") starts at adulthood.
fn adult(band: &str) -> bool {
    band.trim().strip_suffix('+').and_then(|n| n.trim().parse::<u32>().ok()).map_or(false, |n| n >= 18)
}

/// Returns AgeStatusView { laneOpen }: an adult band, checked by a named method and valid for a
/// day or more, opens the room's adult lane.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_age_claim_record(
    ptr: Ptr, space_id: RustBuffer, band: RustBuffer, method: RustBuffer, valid_for_days: i32, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let (client, space, band, method) = (this(ptr), text(space_id), text(band), text(method));
        named(&method, "An age claim names how the age was checked.")?;
        if valid_for_days < 1 {
            return Err("An age claim is valid for a day at least.".to_string());
        }
        client.read(|s| s.space(&space).map(|_| ()))?;
        Ok(Wire::new().bool(adult(&band)).done())
    })
}

/// Returns MandatePreviewView: the mandate's exact text and its fingerprint. The stand-in has no
/// reasoning transport, provider or model.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_mandate_preview(
    ptr: Ptr, space_id: RustBuffer, goal: RustBuffer, classes: RustBuffer, source_refs: RustBuffer, standing: i8, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let (client, space, goal) = (this(ptr), text(space_id), text(goal));
        let classes = Reader::new(classes).strings().unwrap_or_default();
        let sources = Reader::new(source_refs).strings().unwrap_or_default();
        let goal = named(&goal, "A mandate needs a goal.")?;
        client.read(|s| s.space(&space).map(|_| ()))?;
        let exact = format!(
            "Goal: {}\nClasses: {}\nSources: {}\n{}\n",
            goal, classes.join(", "), sources.join(", "), if standing != 0 { "Standing" } else { "Once" },
        );
        let mut w = Wire::new();
        w.str(&security_code(&exact)).str(&exact).i64(exact.len() as i64).i32((classes.len() + sources.len()) as i32);
        w.i32(classes.len() as i32);
        for c in &classes {
            w.str(c);
        }
        // provider, modelId, tokenCeiling, expiresInMs, standing, transportAvailable, styleLabel, goal, packDigest
        w.str("").str("").i64(0).i64(0).bool(standing != 0).bool(false).str("").str(&goal).str("");
        Ok(w.done())
    })
}

/// Returns AgentDecisionView: the room's owner (the member who made it) may delegate; anyone else is refused.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_agent_delegate(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let owner = this(ptr).read(|s| Ok(s.space(&text(space_id))?.made_by(&s.device)))?;
        let why = if owner { "You own this room." } else { "Only the member who made this room can delegate to an agent." };
        Ok(Wire::new().bool(owner).str(why).done())
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_agent_custody_unlock(ptr: Ptr, key_b64: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        drop((this(ptr), text(key_b64)));
        Err(OFF.to_string())
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_set_agent_limits(ptr: Ptr, limits: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || {
        drop((this(ptr), limits.into_vec()));
        Err(OFF.to_string())
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_set_agent_mode(
    ptr: Ptr, space_id: RustBuffer, capability: RustBuffer, mode: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || {
        drop((this(ptr), text(space_id), text(capability), mode.into_vec()));
        Err(OFF.to_string())
    })
}
