package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A TranscriptView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeTranscriptView: FfiConverterRustBuffer<TranscriptView> {
    override fun read(buf: ByteBuffer) = TranscriptView()

    override fun allocationSize(value: TranscriptView) = 0UL

    override fun write(value: TranscriptView, buf: ByteBuffer) {}
}
