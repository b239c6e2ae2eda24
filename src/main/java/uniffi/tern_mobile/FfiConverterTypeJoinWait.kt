/*
 * Encodes a JoinWait as its stage, two strings and a Boolean, and hands the stage to
 * FfiConverterTypeJoinWaitStage so the enum goes in as a four-byte integer. read, allocationSize
 * and write walk the fields in one order: stage, line, detail, offerRemove.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)

object FfiConverterTypeJoinWait : FfiConverterRustBuffer<JoinWait> {
    override fun read(buf: ByteBuffer): JoinWait {
        return JoinWait(
            FfiConverterTypeJoinWaitStage.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The total is the sum of the four field sizes, with the stage contributing 4.
     */
    override fun allocationSize(value: JoinWait) = (
            FfiConverterTypeJoinWaitStage.allocationSize(value.stage) +
                FfiConverterString.allocationSize(value.line) +
                FfiConverterString.allocationSize(value.detail) +
                FfiConverterBoolean.allocationSize(value.offerRemove)
            )

    override fun write(value: JoinWait, buf: ByteBuffer) {
        FfiConverterTypeJoinWaitStage.write(value.stage, buf)
        FfiConverterString.write(value.line, buf)
        FfiConverterString.write(value.detail, buf)
        FfiConverterBoolean.write(value.offerRemove, buf)
    }
}
