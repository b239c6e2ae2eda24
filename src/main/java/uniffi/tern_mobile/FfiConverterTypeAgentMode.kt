/*
 * Stores an AgentMode in four bytes as ordinal + 1, so the first constant goes out as 1.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a AgentMode as its 1-based position.
 */
public object FfiConverterTypeAgentMode: FfiConverterRustBuffer<AgentMode> {
    override fun read(buf: ByteBuffer) = try {
        // A value of 0 or one that is too large gives an out-of-range index, which is rethrown as
        // a RuntimeException.
        AgentMode.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: AgentMode) = 4UL

    override fun write(value: AgentMode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
