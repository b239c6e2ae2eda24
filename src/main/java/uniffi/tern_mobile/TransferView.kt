package uniffi.tern_mobile

/**
 * Everything a copy surface has to render for one transfer.
 */
data class TransferView (
    var `transferId`: kotlin.String, 
    var `receiptId`: kotlin.String, 
    var `atMs`: kotlin.Long, 
    var `payeePetname`: kotlin.String, 
    var `sendText`: kotlin.String, 
    var `receiveText`: kotlin.String, 
    var `status`: kotlin.String, 
    var `statusLabel`: kotlin.String, 
    var `finalState`: kotlin.Boolean, 
    var `canCancel`: kotlin.Boolean, 
    var `canAdvance`: kotlin.Boolean, 
    /**
     * The bill's pay link.
     */
    var `payUrl`: kotlin.String, 
    /**
     * The off-tern payment instruction, or "" when not applicable.
     */
    var `payNote`: kotlin.String, 
    /**
     * The one-line drift note, or "" when the payer saw the current
     * settlement face.
     */
    var `driftNote`: kotlin.String, 
    var `history`: List<kotlin.String>, 
    var `object`: TransferObject, 
    var `compensationLine`: kotlin.String, 
    /**
     * The gap the transfer saved, as display text.
     */
    var `moneySaved`: kotlin.String, 
    /**
     * Shell chrome only. If true the shell shows the sandbox line.
     */
    var `sandbox`: kotlin.Boolean
) {
    /**
     * Left empty so that extension members can be declared on TransferView.Companion elsewhere.
     * Since this is a data class of vars, equality covers every field, history included, and can
     * change after mutation.
     */
    companion object
}
