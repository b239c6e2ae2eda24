package uniffi.tern_mobile

/**
 * The result of a confirmed purchase. No field of it is read yet.
 */
class PurchaseResultView {
    companion object
}
