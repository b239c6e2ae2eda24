package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A MemoryItemView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeMemoryItemView: FfiConverterRustBuffer<MemoryItemView> {
    override fun read(buf: ByteBuffer) = MemoryItemView()

    override fun allocationSize(value: MemoryItemView) = 0UL

    override fun write(value: MemoryItemView, buf: ByteBuffer) {}
}
