/*
 * Turns a MessageKind into a 4-byte int of its declaration index plus one and back. MessageView
 * writes this tag right after its mine flag.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a MessageKind as its 1-based position.
 */
public object FfiConverterTypeMessageKind: FfiConverterRustBuffer<MessageKind> {
    override fun read(buf: ByteBuffer) = try {
        MessageKind.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MessageKind) = 4UL

    override fun write(value: MessageKind, buf: ByteBuffer) {
        // For example, the second constant goes out as 2.
        buf.putInt(value.ordinal + 1)
    }
}
