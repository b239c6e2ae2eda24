package uniffi.tern_mobile

/**
 * The handler for calls that declare no error type. The core reports such a failure as its
 * sentence, a string in error_buf, which becomes the exception's message.
 */
internal object UniffiNullRustCallStatusErrorHandler: UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        return InternalException(FfiConverterString.lift(error_buf))
    }
}
