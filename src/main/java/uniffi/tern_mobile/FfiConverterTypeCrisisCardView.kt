/*
 * Converts CrisisCardView to and from a ByteBuffer as a title string, a list of line strings, a
 * localLine string and a language string. Each method follows this order, so a change to one must
 * be matched in the other two.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
public object FfiConverterTypeCrisisCardView: FfiConverterRustBuffer<CrisisCardView> {
    override fun read(buf: ByteBuffer): CrisisCardView {
        return CrisisCardView(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: CrisisCardView) = (
            FfiConverterString.allocationSize(value.`title`)
            + FfiConverterSequenceString.allocationSize(value.`lines`)
            + FfiConverterString.allocationSize(value.`localLine`)
            + FfiConverterString.allocationSize(value.`language`)
    )

    override fun write(value: CrisisCardView, buf: ByteBuffer) {
            FfiConverterString.write(value.`title`, buf)
            // The lines list goes through the string-sequence converter, between title and
            // localLine, which is the position where read expects it.
            FfiConverterSequenceString.write(value.`lines`, buf)
            FfiConverterString.write(value.`localLine`, buf)
            FfiConverterString.write(value.`language`, buf)
    }
}
