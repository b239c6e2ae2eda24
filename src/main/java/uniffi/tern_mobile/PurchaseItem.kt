package uniffi.tern_mobile

/**
 * One item of a purchase quote.
 */
data class PurchaseItem (
    var `description`: kotlin.String, 
    var `quantity`: kotlin.UInt, 
    var `unitMinor`: kotlin.Long
) {
    companion object
}
