/*
 * Converts a TransferResultView to and from a ByteBuffer as a boolean, three strings and an
 * optional nested transfer, each handled by its own converter in one fixed order that read,
 * allocationSize and write all share.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterTypeTransferResultView: FfiConverterRustBuffer<TransferResultView> {
    override fun read(buf: ByteBuffer): TransferResultView {
        return TransferResultView(
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeTransferView.read(buf),
        )
    }

    override fun allocationSize(value: TransferResultView) = (
            FfiConverterBoolean.allocationSize(value.created) +
            FfiConverterString.allocationSize(value.rule) +
            FfiConverterString.allocationSize(value.reason) +
            FfiConverterString.allocationSize(value.digestHex) +
            FfiConverterOptionalTypeTransferView.allocationSize(value.transfer)
    )

    override fun write(value: TransferResultView, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.created, buf)
        FfiConverterString.write(value.rule, buf)
        FfiConverterString.write(value.reason, buf)
        FfiConverterString.write(value.digestHex, buf)
        // transfer goes last, through the optional converter, and read decodes it as its final
        // field too, so no branch is needed here when a transfer is absent.
        FfiConverterOptionalTypeTransferView.write(value.transfer, buf)
    }
}
