/*
 * Holds a transfer outcome as mutable properties, where transfer is the only nullable one.
 */
package uniffi.tern_mobile

public data class TransferResultView (
        var created: kotlin.Boolean, 
        var rule: kotlin.String, 
        var reason: kotlin.String, 
        var digestHex: kotlin.String, 
        var transfer: TransferView?
) {
    public companion object
}
