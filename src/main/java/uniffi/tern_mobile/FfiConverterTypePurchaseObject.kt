package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A PurchaseObject has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypePurchaseObject: FfiConverterRustBuffer<PurchaseObject> {
    override fun read(buf: ByteBuffer) = PurchaseObject()

    override fun allocationSize(value: PurchaseObject) = 0UL

    override fun write(value: PurchaseObject, buf: ByteBuffer) {}
}
