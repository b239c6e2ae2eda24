package uniffi.tern_mobile

/**
 * A purchase quote waiting for confirmation. No field of it is read yet.
 */
class PurchasePreviewView {
    companion object
}
