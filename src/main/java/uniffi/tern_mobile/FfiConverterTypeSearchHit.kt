package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A SearchHit has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeSearchHit: FfiConverterRustBuffer<SearchHit> {
    override fun read(buf: ByteBuffer) = SearchHit()

    override fun allocationSize(value: SearchHit) = 0UL

    override fun write(value: SearchHit, buf: ByteBuffer) {}
}
