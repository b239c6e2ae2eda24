package uniffi.tern_mobile

/** Lifts the error a call reported with code 1 into the exception to throw. */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E;
}
