package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A ThreadView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeThreadView: FfiConverterRustBuffer<ThreadView> {
    override fun read(buf: ByteBuffer) = ThreadView()

    override fun allocationSize(value: ThreadView) = 0UL

    override fun write(value: ThreadView, buf: ByteBuffer) {}
}
