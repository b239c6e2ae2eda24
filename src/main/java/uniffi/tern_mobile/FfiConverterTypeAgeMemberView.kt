package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A AgeMemberView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeAgeMemberView: FfiConverterRustBuffer<AgeMemberView> {
    override fun read(buf: ByteBuffer) = AgeMemberView()

    override fun allocationSize(value: AgeMemberView) = 0UL

    override fun write(value: AgeMemberView, buf: ByteBuffer) {}
}
