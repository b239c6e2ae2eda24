package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A MandateView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeMandateView: FfiConverterRustBuffer<MandateView> {
    override fun read(buf: ByteBuffer) = MandateView()

    override fun allocationSize(value: MandateView) = 0UL

    override fun write(value: MandateView, buf: ByteBuffer) {}
}
