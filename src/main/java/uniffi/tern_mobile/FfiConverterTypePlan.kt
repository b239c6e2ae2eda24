/*
 * Converts Plan records to and from the byte buffer that crosses the foreign-function boundary: a
 * string, a long, five unsigned ints and five booleans. read, allocationSize and write walk the
 * same twelve fields in one order, which is the wire layout, so any added field must go in all
 * three at the same position.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypePlan: FfiConverterRustBuffer<Plan> {
    /**
     * Kotlin evaluates these arguments left to right, so each read moves the buffer past one field
     * before the next one starts. The order must match Plan's constructor parameters, because
     * swapping two adjacent UInt or Boolean arguments still compiles but fills the wrong property.
     */
    override fun read(buf: ByteBuffer): Plan {
        return Plan(
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Sums each field's encoded size so the buffer that write fills is large enough; a field that
     * is written but not counted here would overrun it.
     */
    override fun allocationSize(value: Plan) = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterLong.allocationSize(value.`uploadMaxBytes`) +
            FfiConverterUInt.allocationSize(value.`messageMaxChars`) +
            FfiConverterUInt.allocationSize(value.`videoMaxSeconds`) +
            FfiConverterUInt.allocationSize(value.`spacesMax`) +
            FfiConverterUInt.allocationSize(value.`videoMaxHeight`) +
            FfiConverterUInt.allocationSize(value.`voiceRoomMax`) +
            FfiConverterBoolean.allocationSize(value.`plus`) +
            FfiConverterBoolean.allocationSize(value.`translate`) +
            FfiConverterBoolean.allocationSize(value.`customLook`) +
            FfiConverterBoolean.allocationSize(value.`hdPhotos`) +
            FfiConverterBoolean.allocationSize(value.`foundingMember`)
    )

    override fun write(value: Plan, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterLong.write(value.`uploadMaxBytes`, buf)
        FfiConverterUInt.write(value.`messageMaxChars`, buf)
        FfiConverterUInt.write(value.`videoMaxSeconds`, buf)
        FfiConverterUInt.write(value.`spacesMax`, buf)
        FfiConverterUInt.write(value.`videoMaxHeight`, buf)
        FfiConverterUInt.write(value.`voiceRoomMax`, buf)
        FfiConverterBoolean.write(value.`plus`, buf)
        FfiConverterBoolean.write(value.`translate`, buf)
        FfiConverterBoolean.write(value.`customLook`, buf)
        FfiConverterBoolean.write(value.`hdPhotos`, buf)
        FfiConverterBoolean.write(value.`foundingMember`, buf)
    }
}
