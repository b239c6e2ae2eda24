/*
 * Encodes a ModAppealStatus as a 4-byte int of its ordinal plus one and back. ModCase reads this
 * tag right after its ModStatus field.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a ModAppealStatus as its 1-based position.
 */
public object FfiConverterTypeModAppealStatus: FfiConverterRustBuffer<ModAppealStatus> {
    override fun read(buf: ByteBuffer) = try {
        ModAppealStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ModAppealStatus) = 4UL

    override fun write(value: ModAppealStatus, buf: ByteBuffer) {
        // For example, ordinal 0 goes out as 1.
        buf.putInt(value.ordinal + 1)
    }
}
