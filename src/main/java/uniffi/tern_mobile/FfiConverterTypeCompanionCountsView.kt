/*
 * Encodes CompanionCountsView as two unsigned longs, crisisStops then disclosuresShown, followed
 * by one unsigned int, proactiveLeftToday. All three methods walk the fields in this one order,
 * because the buffer holds only raw values with no field tags.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
public object FfiConverterTypeCompanionCountsView: FfiConverterRustBuffer<CompanionCountsView> {
    override fun read(buf: ByteBuffer): CompanionCountsView {
        return CompanionCountsView(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * The total is the sum of the three field sizes, matching the same three fields that write
     * puts into the buffer.
     */
    override fun allocationSize(value: CompanionCountsView) = (
            FfiConverterULong.allocationSize(value.`crisisStops`)
            + FfiConverterULong.allocationSize(value.`disclosuresShown`)
            + FfiConverterUInt.allocationSize(value.`proactiveLeftToday`)
    )

    override fun write(value: CompanionCountsView, buf: ByteBuffer) {
            FfiConverterULong.write(value.`crisisStops`, buf)
            FfiConverterULong.write(value.`disclosuresShown`, buf)
            FfiConverterUInt.write(value.`proactiveLeftToday`, buf)
    }
}
