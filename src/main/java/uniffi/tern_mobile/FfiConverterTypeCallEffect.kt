package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A CallEffect has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeCallEffect: FfiConverterRustBuffer<CallEffect> {
    override fun read(buf: ByteBuffer) = CallEffect()

    override fun allocationSize(value: CallEffect) = 0UL

    override fun write(value: CallEffect, buf: ByteBuffer) {}
}
