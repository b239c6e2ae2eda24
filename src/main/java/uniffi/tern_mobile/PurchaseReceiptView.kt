package uniffi.tern_mobile

/**
 * The receipt of a purchase. No field of it is read yet.
 */
class PurchaseReceiptView {
    companion object
}
