//! Clients, their data folders and the SpaceObserver callbacks. Clients opened on one folder share
//! its state, which stays in memory while any of them lives.

use std::fs;
use std::os::raw::c_void;
use std::path::PathBuf;
use std::sync::atomic::{AtomicPtr, AtomicU64, Ordering};
use std::sync::{Arc, Mutex, MutexGuard, Weak};

use crate::ffi::{RustBuffer, RustCallStatus};
use crate::state::State;

/// The SpaceObserver vtable the bindings register: the method, then the handle's free.
#[repr(C)]
pub struct ObserverVTable {
    pub on_space_changed: extern "C" fn(u64, RustBuffer, *mut c_void, *mut RustCallStatus),
    pub free: extern "C" fn(u64),
}

/// The registered vtable (null until the bindings register it).
pub static VTABLE: AtomicPtr<ObserverVTable> = AtomicPtr::new(std::ptr::null_mut());

/// The folders open now.
static FOLDERS: Mutex<Vec<(PathBuf, Weak<Folder>)>> = Mutex::new(Vec::new());
static NEXT_CLIENT: AtomicU64 = AtomicU64::new(1);

/// One data folder: its state and the observers subscribed to it, by client.
pub struct Folder {
    pub state: Mutex<State>,
    observers: Mutex<Vec<(u64, u64)>>,
    /// Whether the folder's sync loop runs.
    pub syncing: Mutex<bool>,
}

/// What a TernClient pointer points at.
pub struct Client {
    id: u64,
    folder: Arc<Folder>,
}

pub fn lock<T>(m: &Mutex<T>) -> MutexGuard<'_, T> {
    m.lock().unwrap_or_else(|e| e.into_inner())
}

impl Client {
    /// Opens the client on `dir`, made if missing, sharing the state of clients already on it.
    pub fn open(dir: &str) -> Result<Client, String> {
        if dir.trim().is_empty() {
            return Err("The data folder is not named.".to_string());
        }
        let path = fs::create_dir_all(dir)
            .and_then(|_| fs::canonicalize(dir))
            .map_err(|e| format!("Could not open the data folder {}: {}", dir, e))?;
        let mut folders = lock(&FOLDERS);
        folders.retain(|(_, f)| f.strong_count() > 0);
        let open = folders.iter().find(|(p, _)| *p == path).and_then(|(_, f)| f.upgrade());
        let folder = match open {
            Some(f) => f,
            None => {
                let state = State::load(&path)?;
                let f = Arc::new(Folder { state: Mutex::new(state), observers: Mutex::new(Vec::new()), syncing: Mutex::new(false) });
                folders.push((path, Arc::downgrade(&f)));
                f
            }
        };
        Ok(Client { id: NEXT_CLIENT.fetch_add(1, Ordering::Relaxed), folder })
    }

    /// Reads the state.
    pub fn read<T>(&self, f: impl FnOnce(&State) -> Result<T, String>) -> Result<T, String> {
        f(&lock(&self.folder.state))
    }

    /// Changes the state and saves it; then tells every observer of the folder about the room
    /// `f` names ("" for none).
    pub fn change<T>(&self, f: impl FnOnce(&mut State) -> Result<(T, String), String>) -> Result<T, String> {
        let (out, space) = {
            let mut st = lock(&self.folder.state);
            let out = f(&mut st)?;
            st.save()?;
            out
        };
        if !space.is_empty() {
            self.notify(&space);
        }
        Ok(out)
    }

    pub fn subscribe(&self, handle: u64) {
        lock(&self.folder.observers).push((self.id, handle));
    }

    pub fn folder(&self) -> &Arc<Folder> {
        &self.folder
    }

    fn notify(&self, space: &str) {
        self.folder.notify(space);
    }
}

impl Folder {
    /// Tells every observer of the folder that the room changed.
    pub fn notify(&self, space: &str) {
        let vt = VTABLE.load(Ordering::Acquire);
        if vt.is_null() {
            return;
        }
        let handles: Vec<u64> = lock(&self.observers).iter().map(|o| o.1).collect();
        for handle in handles {
            let mut status = RustCallStatus { code: 0, error_buf: RustBuffer::none() };
            let mut out = 0u8;
            let id = RustBuffer::from_vec(space.as_bytes().to_vec());
            unsafe { ((*vt).on_space_changed)(handle, id, &mut out as *mut u8 as *mut c_void, &mut status) };
            drop(status.error_buf.into_vec());
        }
    }
}

impl Drop for Client {
    /// Frees this client's observer handles through the vtable.
    fn drop(&mut self) {
        let mine: Vec<u64> = {
            let mut observers = lock(&self.folder.observers);
            let mine = observers.iter().filter(|o| o.0 == self.id).map(|o| o.1).collect();
            observers.retain(|o| o.0 != self.id);
            mine
        };
        let vt = VTABLE.load(Ordering::Acquire);
        for handle in mine {
            if !vt.is_null() {
                unsafe { ((*vt).free)(handle) };
            }
        }
    }
}
