/*
 * Holds a transfer request as ten non-null, mutable properties: nine strings and one Boolean flag,
 * amountTyped.
 */
package uniffi.tern_mobile

public data class TransferRequestInput (
        var personWords: kotlin.String, 
        var amountText: kotlin.String, 
        var amountTyped: kotlin.Boolean, 
        var amountCurrency: kotlin.String, 
        var amountKind: kotlin.String, 
        var payeeId: kotlin.String, 
        var delivery: kotlin.String, 
        var origin: kotlin.String, 
        var payIn: kotlin.String, 
        var reference: kotlin.String
) {
    /**
     * Empty companion, giving extension functions a place to attach.
     */
    public companion object
}
