package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A DeskSharer has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeDeskSharer: FfiConverterRustBuffer<DeskSharer> {
    override fun read(buf: ByteBuffer) = DeskSharer()

    override fun allocationSize(value: DeskSharer) = 0UL

    override fun write(value: DeskSharer, buf: ByteBuffer) {}
}
