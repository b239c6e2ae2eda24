package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)

object FfiConverterTypeMandateCheckView : FfiConverterRustBuffer<MandateCheckView> {
    /**
     * Ten positional fields: mandateId, goal, atMs, ok, verified, summary, costLine, missed,
     * missedFromMs, missedToMs. The constructor argument order, write and allocationSize must all
     * follow it.
     */
    override fun read(buf: ByteBuffer): MandateCheckView {
        return MandateCheckView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUInt.read_OGnWXxg(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    /**
     * Sum of every field's encoded size, in the same field order as write.
     */
    override fun allocationSize_I7RO_PI(value: MandateCheckView) = (
            FfiConverterString.allocationSize_I7RO_PI(value.mandateId) +
                FfiConverterString.allocationSize_I7RO_PI(value.goal) +
                FfiConverterLong.allocationSize_I7RO_PI_2(value.atMs) +
                FfiConverterBoolean.allocationSize_I7RO_PI_2(value.ok) +
                FfiConverterBoolean.allocationSize_I7RO_PI_2(value.verified) +
                FfiConverterString.allocationSize_I7RO_PI(value.summary) +
                FfiConverterString.allocationSize_I7RO_PI(value.costLine) +
                FfiConverterUInt.allocationSize_j8A87jM(value.missed) +
                FfiConverterLong.allocationSize_I7RO_PI_2(value.missedFromMs) +
                FfiConverterLong.allocationSize_I7RO_PI_2(value.missedToMs)
            )

    override fun write(value: MandateCheckView, buf: ByteBuffer) {
        FfiConverterString.write(value.mandateId, buf)
        FfiConverterString.write(value.goal, buf)
        FfiConverterLong.write(value.atMs, buf)
        FfiConverterBoolean.write(value.ok, buf)
        FfiConverterBoolean.write(value.verified, buf)
        FfiConverterString.write(value.summary, buf)
        FfiConverterString.write(value.costLine, buf)
        // missed is a UInt and has its own converter. read must use the matching UInt reader at
        // this same position.
        FfiConverterUInt.write_qim9Vi0(value.missed, buf)
        FfiConverterLong.write(value.missedFromMs, buf)
        FfiConverterLong.write(value.missedToMs, buf)
    }
}
