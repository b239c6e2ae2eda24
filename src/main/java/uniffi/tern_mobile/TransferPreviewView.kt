/*
 * Holds one transfer preview as a mutable data class; its generated equals, hashCode and copy
 * cover every constructor field, and only `object` may be null.
 */
package uniffi.tern_mobile

data class TransferPreviewView (
    var `previewId`: kotlin.String, 
    var `refused`: kotlin.Boolean, 
    var `rule`: kotlin.String, 
    var `reason`: kotlin.String, 
    var `object`: TransferObject?, 
    var `digestHex`: kotlin.String, 
    var `challengeB64`: kotlin.String, 
    var `expiresMs`: kotlin.Long, 
    var `comparison`: TransferComparisonView, 
    var `providerDisclosure`: List<kotlin.String>, 
    var `ternSummary`: List<kotlin.String>, 
    var `compensationLine`: kotlin.String, 
    var `rights`: kotlin.String, 
    var `warning`: kotlin.String, 
    var `sandboxBanner`: kotlin.String, 
    var `confirmLabel`: kotlin.String, 
    var `payInNote`: kotlin.String
) {
    
    /**
     * The companion is empty, but it lets extension members be declared on the type itself.
     */
    companion object
}
