/*
 * Converts a PurchaseItem to and from the cross-boundary byte buffer as a description string, an
 * unsigned int quantity and a long unitMinor, in that order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypePurchaseItem: FfiConverterRustBuffer<PurchaseItem> {
    override fun read(buf: ByteBuffer): PurchaseItem {
        return PurchaseItem(
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: PurchaseItem) = (
            FfiConverterString.allocationSize(value.`description`) +
            FfiConverterUInt.allocationSize(value.`quantity`) +
            FfiConverterLong.allocationSize(value.`unitMinor`)
    )

    /**
     * This must keep the same order as read and allocationSize, or quantity and unitMinor would be
     * decoded from the wrong bytes.
     */
    override fun write(value: PurchaseItem, buf: ByteBuffer) {
        FfiConverterString.write(value.`description`, buf)
        FfiConverterUInt.write(value.`quantity`, buf)
        FfiConverterLong.write(value.`unitMinor`, buf)
    }
}
