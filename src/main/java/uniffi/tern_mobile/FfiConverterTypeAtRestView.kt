/*
 * Serializes an AtRestView as the Boolean sealed, the strings headline and detail, then the
 * Booleans attention and canStartFresh, and reads the fields back in that same order.
 * allocationSize sums the five field sizes ahead of write. Because Booleans and strings are mixed,
 * moving a field in only one method would make read decode it with the wrong converter.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeAtRestView : FfiConverterRustBuffer<AtRestView> {
    override fun read(buf: ByteBuffer): AtRestView {
        // The Boolean reads sit at positions one, four and five, and each must line up with a
        // Boolean that write puts at the same position.
        return AtRestView(
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: AtRestView) = (
            FfiConverterBoolean.allocationSize(value.`sealed`) +
            FfiConverterString.allocationSize(value.`headline`) +
            FfiConverterString.allocationSize(value.`detail`) +
            FfiConverterBoolean.allocationSize(value.`attention`) +
            FfiConverterBoolean.allocationSize(value.`canStartFresh`)
    )

    override fun write(value: AtRestView, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`sealed`, buf)
        FfiConverterString.write(value.`headline`, buf)
        FfiConverterString.write(value.`detail`, buf)
        FfiConverterBoolean.write(value.`attention`, buf)
        FfiConverterBoolean.write(value.`canStartFresh`, buf)
    }
}
