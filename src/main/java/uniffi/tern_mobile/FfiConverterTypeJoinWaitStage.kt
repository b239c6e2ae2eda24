/*
 * Maps JoinWaitStage to a one-based Int: write puts ordinal + 1, and read subtracts 1 and indexes
 * values().
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)

object FfiConverterTypeJoinWaitStage : FfiConverterRustBuffer<JoinWaitStage> {
    override fun read(buf: ByteBuffer): JoinWaitStage {
        return try {
            // A stored 0, or a number past the last stage, misses the array and is rethrown as a
            // RuntimeException.
            JoinWaitStage.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: JoinWaitStage) = 4UL

    override fun write(value: JoinWaitStage, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
