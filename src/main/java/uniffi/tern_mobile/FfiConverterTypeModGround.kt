/*
 * Converts a ModGround to a 4-byte int equal to its declaration index plus one and back, so adding
 * a constant anywhere but the end renumbers every constant after it.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a ModGround as its 1-based position.
 */
public object FfiConverterTypeModGround: FfiConverterRustBuffer<ModGround> {
    override fun read(buf: ByteBuffer) = try {
        ModGround.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ModGround) = 4UL

    override fun write(value: ModGround, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
