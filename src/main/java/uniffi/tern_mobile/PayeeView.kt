/*
 * Carries one payee as mutable fields: names, routing and masked account details, creation and
 * hold-end times in milliseconds, and hold flags.
 */
package uniffi.tern_mobile

// A payout destination: masked account details plus its hold state.
public data class PayeeView (
    var payeeId: String, 
    var petname: String, 
    var aliases: List<String>, 
    var provider: String, 
    var currency: String, 
    var country: String, 
    var maskedAccount: String, 
    var holderName: String, 
    var bankName: String, 
    var nameCheck: String, 
    var delivery: String, 
    var createdAtMs: Long, 
    var holdEndsMs: Long, 
    var held: kotlin.Boolean, 
    var earlyReleaseAllowed: kotlin.Boolean
) {
    /**
     * Empty, but lets other code declare extensions on PayeeView.Companion.
     */
    public companion object
}
