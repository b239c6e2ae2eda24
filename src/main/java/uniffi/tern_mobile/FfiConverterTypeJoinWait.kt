package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)

object FfiConverterTypeJoinWait : FfiConverterRustBuffer<JoinWait> {
    /**
     * Stage comes first as an enum, then line and detail, then the offerRemove flag. write keeps
     * the same order.
     */
    override fun read(buf: ByteBuffer): JoinWait {
        return JoinWait(
            FfiConverterTypeJoinWaitStage.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Stage adds a fixed 4 bytes, per its converter. The rest depend on string lengths.
     */
    override fun allocationSize_I7RO_PI(value: JoinWait) = (
            FfiConverterTypeJoinWaitStage.allocationSize_I7RO_PI(value.stage) +
                FfiConverterString.allocationSize_I7RO_PI(value.line) +
                FfiConverterString.allocationSize_I7RO_PI(value.detail) +
                FfiConverterBoolean.allocationSize_I7RO_PI_2(value.offerRemove)
            )

    override fun write(value: JoinWait, buf: ByteBuffer) {
        FfiConverterTypeJoinWaitStage.write(value.stage, buf)
        FfiConverterString.write(value.line, buf)
        FfiConverterString.write(value.detail, buf)
        FfiConverterBoolean.write(value.offerRemove, buf)
    }
}
