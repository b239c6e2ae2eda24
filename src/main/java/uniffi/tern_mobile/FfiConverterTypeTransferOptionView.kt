/*
 * Converts TransferOptionView values to and from a RustBuffer byte layout of twelve fields, mostly
 * strings plus the firm, best and chosen Booleans. read, allocationSize and write each walk the
 * fields in one shared order. That order must match the constructor's parameter order and the
 * native side's layout, since the bytes carry no field names.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeTransferOptionView: FfiConverterRustBuffer<TransferOptionView> {
    /**
     * Arguments are evaluated left to right, so the third read decodes firm and the last two
     * decode best and then chosen. Moving either Boolean relative to the strings would misread
     * every byte that follows it.
     */
    override fun read(buf: ByteBuffer): TransferOptionView {
        return TransferOptionView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: TransferOptionView): ULong  = (
            FfiConverterString.allocationSize(value.`optionId`) +
            FfiConverterString.allocationSize(value.`providerName`) +
            FfiConverterBoolean.allocationSize(value.`firm`) +
            FfiConverterString.allocationSize(value.`label`) +
            FfiConverterString.allocationSize(value.`payIn`) +
            FfiConverterString.allocationSize(value.`sendText`) +
            FfiConverterString.allocationSize(value.`receiveText`) +
            FfiConverterString.allocationSize(value.`feeText`) +
            FfiConverterString.allocationSize(value.`deliveryText`) +
            FfiConverterString.allocationSize(value.`sourceLabel`) +
            FfiConverterBoolean.allocationSize(value.`best`) +
            FfiConverterBoolean.allocationSize(value.`chosen`)
    )

    /**
     * Mirrors read field for field, and allocationSize must count these same twelve writes.
     */
    override fun write(value: TransferOptionView, buf: ByteBuffer) {
            FfiConverterString.write(value.`optionId`, buf)
            FfiConverterString.write(value.`providerName`, buf)
            FfiConverterBoolean.write(value.`firm`, buf)
            FfiConverterString.write(value.`label`, buf)
            FfiConverterString.write(value.`payIn`, buf)
            FfiConverterString.write(value.`sendText`, buf)
            FfiConverterString.write(value.`receiveText`, buf)
            FfiConverterString.write(value.`feeText`, buf)
            FfiConverterString.write(value.`deliveryText`, buf)
            FfiConverterString.write(value.`sourceLabel`, buf)
            FfiConverterBoolean.write(value.`best`, buf)
            FfiConverterBoolean.write(value.`chosen`, buf)
    }
}
