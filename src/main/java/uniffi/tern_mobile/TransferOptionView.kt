/*
 * Holds one transfer option as mutable display text plus flags for whether it is firm, marked
 * best, or chosen.
 */
package uniffi.tern_mobile

/** One displayable transfer option. */
data class TransferOptionView(
    var `optionId`: kotlin.String, 
    var `providerName`: kotlin.String, 
    var `firm`: kotlin.Boolean, 
    var `label`: kotlin.String, 
    var `payIn`: kotlin.String, 
    var `sendText`: kotlin.String, 
    var `receiveText`: kotlin.String, 
    var `feeText`: kotlin.String, 
    var `deliveryText`: kotlin.String, 
    var `sourceLabel`: kotlin.String, 
    var `best`: kotlin.Boolean, 
    var `chosen`: kotlin.Boolean
) {
    /**
     * Empty companion lets extension functions be called on the type itself.
     */
    companion object
}
