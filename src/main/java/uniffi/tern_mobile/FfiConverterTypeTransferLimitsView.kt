/*
 * Encodes and decodes TransferLimitsView for the FFI boundary, with read, write and allocationSize
 * walking the same six fields in the same order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeTransferLimitsView: FfiConverterRustBuffer<TransferLimitsView> {
    /**
     * Three Long values follow the currency string and are read as signed 64-bit numbers.
     * newPayeeHoldHours is read as a Kotlin UInt, so it is never negative on this side.
     */
    override fun read(buf: ByteBuffer): TransferLimitsView {
        return TransferLimitsView(
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: TransferLimitsView) = (
            FfiConverterString.allocationSize(value.fundingCurrency) +
            FfiConverterLong.allocationSize(value.perTransferCapMinor) +
            FfiConverterLong.allocationSize(value.dailyCapMinor) +
            FfiConverterLong.allocationSize(value.thirtyDayCapMinor) +
            FfiConverterUInt.allocationSize(value.newPayeeHoldHours) +
            FfiConverterBoolean.allocationSize(value.earlyReleaseAllowed)
    )

    /**
     * write mirrors read field for field, so changing the order in one method requires the same
     * change in the other and in allocationSize.
     */
    override fun write(value: TransferLimitsView, buf: ByteBuffer) {
            FfiConverterString.write(value.fundingCurrency, buf)
            FfiConverterLong.write(value.perTransferCapMinor, buf)
            FfiConverterLong.write(value.dailyCapMinor, buf)
            FfiConverterLong.write(value.thirtyDayCapMinor, buf)
            FfiConverterUInt.write(value.newPayeeHoldHours, buf)
            FfiConverterBoolean.write(value.earlyReleaseAllowed, buf)
    }
}
