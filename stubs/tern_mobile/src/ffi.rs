//! UniFFI contract 26 plumbing: the buffer and status structures, the buffer functions the
//! bindings call, and the guard every export runs its body in.

use std::panic::{self, AssertUnwindSafe};
use std::ptr;

/// Bytes handed across by value; this library allocates and frees every one of them.
#[repr(C)]
pub struct RustBuffer {
    pub capacity: u64,
    pub len: u64,
    pub data: *mut u8,
}

/// The outcome of a call: 0 success, 1 refused (error_buf holds the sentence), 2 panic.
#[repr(C)]
pub struct RustCallStatus {
    pub code: i8,
    pub error_buf: RustBuffer,
}

/// Bytes the Kotlin side lends for the length of one call.
#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

impl RustBuffer {
    /// Hands the bytes over; an empty buffer still carries a real data pointer.
    pub fn from_vec(mut v: Vec<u8>) -> RustBuffer {
        if v.capacity() == 0 {
            v.reserve(1);
        }
        let mut v = std::mem::ManuallyDrop::new(v);
        RustBuffer { capacity: v.capacity() as u64, len: v.len() as u64, data: v.as_mut_ptr() }
    }

    /// Takes back a buffer this library handed out; a null one reads as empty.
    pub fn into_vec(self) -> Vec<u8> {
        if self.data.is_null() {
            return Vec::new();
        }
        unsafe { Vec::from_raw_parts(self.data, self.len as usize, self.capacity as usize) }
    }

    /// The placeholder returned beside a failed status.
    pub fn none() -> RustBuffer {
        RustBuffer { capacity: 0, len: 0, data: ptr::null_mut() }
    }
}

/// A top-level string argument: raw UTF-8, consumed.
pub fn text(buf: RustBuffer) -> String {
    String::from_utf8_lossy(&buf.into_vec()).into_owned()
}

/// Runs an export's body: a refusal becomes code 1 with its sentence, a panic code 2 with its
/// message; either way `fallback` is returned.
pub fn call<T, F: FnOnce() -> Result<T, String>>(status: &mut RustCallStatus, fallback: T, body: F) -> T {
    let (code, message) = match panic::catch_unwind(AssertUnwindSafe(body)) {
        Ok(Ok(value)) => return value,
        Ok(Err(sentence)) => (1, sentence),
        Err(p) => {
            let m = p.downcast_ref::<&str>().map(|s| s.to_string()).or_else(|| p.downcast_ref::<String>().cloned());
            (2, m.unwrap_or_else(|| "the stand-in panicked".to_string()))
        }
    };
    status.code = code;
    status.error_buf = RustBuffer::from_vec(message.into_bytes());
    fallback
}

/// The contract version the bindings check first.
#[no_mangle]
pub extern "C" fn ffi_tern_mobile_uniffi_contract_version() -> u32 {
    26
}

/// A zero-filled buffer of `size` bytes.
#[no_mangle]
pub extern "C" fn ffi_tern_mobile_rustbuffer_alloc(size: u64, status: &mut RustCallStatus) -> RustBuffer {
    call(status, RustBuffer::none(), || Ok(RustBuffer::from_vec(vec![0u8; size as usize])))
}

/// A copy of the lent bytes.
#[no_mangle]
pub extern "C" fn ffi_tern_mobile_rustbuffer_from_bytes(bytes: ForeignBytes, status: &mut RustCallStatus) -> RustBuffer {
    call(status, RustBuffer::none(), || {
        let v = if bytes.data.is_null() || bytes.len <= 0 {
            Vec::new()
        } else {
            unsafe { std::slice::from_raw_parts(bytes.data, bytes.len as usize) }.to_vec()
        };
        Ok(RustBuffer::from_vec(v))
    })
}

/// Frees a buffer this library handed out.
#[no_mangle]
pub extern "C" fn ffi_tern_mobile_rustbuffer_free(buf: RustBuffer, status: &mut RustCallStatus) {
    call(status, (), || {
        drop(buf.into_vec());
        Ok(())
    })
}

/// The same bytes with room for `additional` more, possibly moved.
#[no_mangle]
pub extern "C" fn ffi_tern_mobile_rustbuffer_reserve(buf: RustBuffer, additional: u64, status: &mut RustCallStatus) -> RustBuffer {
    call(status, RustBuffer::none(), || {
        let mut v = buf.into_vec();
        v.reserve(additional as usize);
        Ok(RustBuffer::from_vec(v))
    })
}
