package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A Digest has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeDigest: FfiConverterRustBuffer<Digest> {
    override fun read(buf: ByteBuffer) = Digest()

    override fun allocationSize(value: Digest) = 0UL

    override fun write(value: Digest, buf: ByteBuffer) {}
}
