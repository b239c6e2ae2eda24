/*
 * Converts a ChoiceView to and from a ByteBuffer as its id string followed by its label string,
 * with allocationSize adding the two encoded string sizes.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
public object FfiConverterTypeChoiceView: FfiConverterRustBuffer<ChoiceView> {
    override fun read(buf: ByteBuffer): ChoiceView {
        // Arguments are positional, so reading id before label must match both the constructor's
        // parameter order and the order write uses.
        return ChoiceView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: ChoiceView) = (
            FfiConverterString.allocationSize(value.`id`)
            + FfiConverterString.allocationSize(value.`label`)
    )

    override fun write(value: ChoiceView, buf: ByteBuffer) {
            FfiConverterString.write(value.`id`, buf)
            FfiConverterString.write(value.`label`, buf)
    }
}
