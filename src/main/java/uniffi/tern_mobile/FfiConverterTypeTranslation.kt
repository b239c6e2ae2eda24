/*
 * Reads and writes a Translation record in a ByteBuffer as three strings, two booleans, two more
 * strings and a trailing double, with read, allocationSize and write walking the fields in that
 * same order.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterTypeTranslation: FfiConverterRustBuffer<Translation> {
    override fun read(buf: ByteBuffer): Translation {
        // The two booleans are withheld and then partlyWithheld; since both have the same type,
        // swapping them would not fail but would exchange their meanings, so this order must stay
        // aligned with write.
        return Translation(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: Translation) = (
            FfiConverterString.allocationSize(value.text) +
            FfiConverterString.allocationSize(value.targetLanguage) +
            FfiConverterString.allocationSize(value.targetName) +
            FfiConverterBoolean.allocationSize(value.withheld) +
            FfiConverterBoolean.allocationSize(value.partlyWithheld) +
            FfiConverterString.allocationSize(value.note) +
            FfiConverterString.allocationSize(value.generatedBy) +
            FfiConverterDouble.allocationSize(value.tokensPerSecond)
    )

    override fun write(value: Translation, buf: ByteBuffer) {
        FfiConverterString.write(value.text, buf)
        FfiConverterString.write(value.targetLanguage, buf)
        FfiConverterString.write(value.targetName, buf)
        FfiConverterBoolean.write(value.withheld, buf)
        FfiConverterBoolean.write(value.partlyWithheld, buf)
        FfiConverterString.write(value.note, buf)
        FfiConverterString.write(value.generatedBy, buf)
        // tokensPerSecond is the last field and the only floating-point one, so it is both the
        // last value read and the final bytes of the record.
        FfiConverterDouble.write(value.tokensPerSecond, buf)
    }
}
