/*
 * Serializes a MandateCheckView into a ByteBuffer and back, passing ten fields through the String,
 * Long, Boolean and UInt converters in one fixed sequence. write emits them from mandateId to
 * missedToMs. read consumes them in that same sequence and passes them positionally to the
 * constructor. allocationSize adds up each field's size so the buffer can be sized ahead of write.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)

object FfiConverterTypeMandateCheckView : FfiConverterRustBuffer<MandateCheckView> {
    override fun read(buf: ByteBuffer): MandateCheckView {
        // Two Booleans (ok, verified) sit next to each other and two Longs (missedFromMs,
        // missedToMs) close the record. Swapping either pair here would still compile yet silently
        // exchange their values.
        return MandateCheckView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: MandateCheckView) = (
            FfiConverterString.allocationSize(value.mandateId) +
                FfiConverterString.allocationSize(value.goal) +
                FfiConverterLong.allocationSize(value.atMs) +
                FfiConverterBoolean.allocationSize(value.ok) +
                FfiConverterBoolean.allocationSize(value.verified) +
                FfiConverterString.allocationSize(value.summary) +
                FfiConverterString.allocationSize(value.costLine) +
                FfiConverterUInt.allocationSize(value.missed) +
                FfiConverterLong.allocationSize(value.missedFromMs) +
                FfiConverterLong.allocationSize(value.missedToMs)
            )

    override fun write(value: MandateCheckView, buf: ByteBuffer) {
        FfiConverterString.write(value.mandateId, buf)
        FfiConverterString.write(value.goal, buf)
        FfiConverterLong.write(value.atMs, buf)
        FfiConverterBoolean.write(value.ok, buf)
        FfiConverterBoolean.write(value.verified, buf)
        FfiConverterString.write(value.summary, buf)
        FfiConverterString.write(value.costLine, buf)
        // missed goes through FfiConverterUInt, unlike the timestamps around it, which use the
        // signed Long converter.
        FfiConverterUInt.write(value.missed, buf)
        FfiConverterLong.write(value.missedFromMs, buf)
        FfiConverterLong.write(value.missedToMs, buf)
    }
}
