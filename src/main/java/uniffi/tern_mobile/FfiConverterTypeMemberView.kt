package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A MemberView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeMemberView: FfiConverterRustBuffer<MemberView> {
    override fun read(buf: ByteBuffer) = MemberView()

    override fun allocationSize(value: MemberView) = 0UL

    override fun write(value: MemberView, buf: ByteBuffer) {}
}
