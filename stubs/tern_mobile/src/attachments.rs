//! Attachment bytes, kept as files in the data folder's `attachments` folder under their ref.

use std::fs;

use crate::state::{new_id, State};

/// The file holding the bytes of `reference`, "" for no attachment.
pub fn path(st: &State, reference: &str) -> String {
    if reference.is_empty() {
        return String::new();
    }
    st.dir.join("attachments").join(reference).to_string_lossy().into_owned()
}

/// Whether `reference` can name one of this core's attachments: no path separator or dot in it.
pub fn ours(reference: &str) -> bool {
    !reference.contains(['/', '\\', '.'])
}

/// Keeps `bytes` under `reference` (a new ref when "") and returns the ref.
pub fn store(st: &State, reference: &str, bytes: &[u8]) -> Result<String, String> {
    let reference = if reference.is_empty() { new_id() } else { reference.to_string() };
    if !ours(&reference) {
        return Err("That attachment name is not one of this core's.".to_string());
    }
    fs::create_dir_all(st.dir.join("attachments"))
        .and_then(|_| fs::write(path(st, &reference), bytes))
        .map_err(|e| format!("Could not keep the attachment: {}", e))?;
    Ok(reference)
}
