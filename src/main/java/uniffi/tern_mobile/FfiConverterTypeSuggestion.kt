package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A Suggestion has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeSuggestion: FfiConverterRustBuffer<Suggestion> {
    override fun read(buf: ByteBuffer) = Suggestion()

    override fun allocationSize(value: Suggestion) = 0UL

    override fun write(value: Suggestion, buf: ByteBuffer) {}
}
