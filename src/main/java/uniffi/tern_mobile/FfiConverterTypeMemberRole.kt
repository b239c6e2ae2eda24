/*
 * Maps a MemberRole to a 4-byte int of its ordinal plus one and back. An int of 0, or one above
 * the number of constants, throws a RuntimeException that wraps the index error.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a MemberRole as its 1-based position.
 */
public object FfiConverterTypeMemberRole: FfiConverterRustBuffer<MemberRole> {
    override fun read(buf: ByteBuffer) = try {
        MemberRole.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MemberRole) = 4UL

    override fun write(value: MemberRole, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
