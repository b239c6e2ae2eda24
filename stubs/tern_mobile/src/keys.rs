//! Part of the STAND-IN for the core (see lib.rs): the message keys at rest. The stand-in seals
//! nothing; it reports what the desk told it when it opened the folder (this computer's store key
//! and its keystore, or the problem reading it), and starting fresh deletes the sealed message-key
//! files a core leaves in the data folder when no key opens them.

use std::fs;
use std::path::PathBuf;

use crate::api::{this, Ptr};
use crate::ffi::{call, text, RustBuffer, RustCallStatus};
use crate::state::State;
use crate::wire::Wire;

/// The sealed message-key files, as the desk names them (DeskStoreKey.sealedBeside).
const SEALED: [&str; 2] = ["mls.sealed", "mls.sealing"];

/// The word that confirms starting fresh.
const WORD: &str = "START FRESH";

/// What `open_sealed` was told: whether a store key came, the keystore holding it, the problem.
#[derive(Default)]
pub struct AtRest {
    pub key: bool,
    pub keystore: String,
    pub problem: String,
}

/// The sealed message-key files in the data folder.
fn sealed_files(st: &State) -> Vec<PathBuf> {
    SEALED.iter().map(|n| st.dir.join(n)).filter(|p| p.exists()).collect()
}

/// Whether sealed message keys are here that no key given opens.
fn stranded(st: &State) -> bool {
    !st.at_rest.key && !sealed_files(st).is_empty()
}

/// The problem as a sentence.
fn problem(st: &State) -> String {
    let p = st.at_rest.problem.trim();
    if p.is_empty() { "No store key was given when Tern opened".to_string() } else { p.to_string() }
}

/// Returns AtRestView { sealed, headline, detail, attention, canStartFresh }.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_at_rest_status(ptr: Ptr, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let mut w = Wire::new();
            if s.at_rest.key {
                let detail = format!("They are sealed with this computer's store key, kept by {}.", s.at_rest.keystore);
                w.bool(true).str("Message keys are sealed").str(&detail).bool(false).bool(false);
            } else if stranded(s) {
                let names: Vec<String> = sealed_files(s).iter().filter_map(|p| p.file_name()).map(|n| n.to_string_lossy().into_owned()).collect();
                let detail = format!(
                    "{}. The sealed message keys ({}) stay in the data folder; starting fresh deletes them and keeps your card.",
                    problem(s), names.join(", "),
                );
                w.bool(false).str("Message keys can't be opened").str(&detail).bool(true).bool(true);
            } else {
                w.bool(false).str("Message keys are not sealed").str(&format!("{}.", problem(s))).bool(false).bool(false);
            }
            Ok(w.done())
        })
    })
}

/// Deletes the sealed message keys no key opens, when `confirm` is the confirmation word.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_at_rest_start_fresh(ptr: Ptr, confirm: RustBuffer, st: &mut RustCallStatus) {
    call(st, (), || {
        let client = this(ptr);
        if text(confirm) != WORD {
            return Err(format!("Starting fresh needs the confirmation word {}.", WORD));
        }
        client.read(|s| {
            if !stranded(s) {
                return Err("There are no unopened message keys to delete.".to_string());
            }
            for p in sealed_files(s) {
                fs::remove_file(&p).map_err(|e| format!("Could not delete {}: {}", p.display(), e))?;
            }
            Ok(())
        })
    })
}
