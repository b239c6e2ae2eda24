package uniffi.tern_mobile

/**
 * The object of a purchase. No field of it is read yet.
 */
class PurchaseObject {
    companion object
}
