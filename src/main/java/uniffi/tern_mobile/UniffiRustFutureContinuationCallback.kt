package uniffi.tern_mobile

/** Called by Rust when a polled future may make progress (contract 26: handle data, poll code). */
internal interface UniffiRustFutureContinuationCallback : com.sun.jna.Callback {
    fun callback(`data`: Long,`pollResult`: Byte,)
}
