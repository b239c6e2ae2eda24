/*
 * Maps CompanionTurnView to and from a ByteBuffer as a stop flag, an optional crisis card, a
 * disclose flag and the disclosure text, in that order. Reading, sizing and writing all follow
 * this order, and the positional constructor call in read relies on it too.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
public object FfiConverterTypeCompanionTurnView: FfiConverterRustBuffer<CompanionTurnView> {
    override fun read(buf: ByteBuffer): CompanionTurnView {
        // The two Boolean reads differ only by position: the first is stop and the second is
        // disclose. Swapping them here or in write would flip both flags without raising any
        // error.
        return CompanionTurnView(
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeCrisisCardView.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: CompanionTurnView) = (
            FfiConverterBoolean.allocationSize(value.`stop`)
            + FfiConverterOptionalTypeCrisisCardView.allocationSize(value.`card`)
            + FfiConverterBoolean.allocationSize(value.`disclose`)
            + FfiConverterString.allocationSize(value.`disclosure`)
    )

    override fun write(value: CompanionTurnView, buf: ByteBuffer) {
            FfiConverterBoolean.write(value.`stop`, buf)
            FfiConverterOptionalTypeCrisisCardView.write(value.`card`, buf)
            FfiConverterBoolean.write(value.`disclose`, buf)
            FfiConverterString.write(value.`disclosure`, buf)
    }
}
