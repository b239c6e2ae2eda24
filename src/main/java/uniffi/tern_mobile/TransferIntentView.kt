/*
 * Holds one reading of an operator utterance in mutable fields: understood and refused flags, the
 * rule and reason, the chosen payee with its candidate list, the amount as text with currency and
 * kind, and a destination currency, delivery, origin and warning.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred

/**
 * The result of reading an operator utterance: what the spend agent understood.
 */
@StabilityInferred(parameters = 0)
data class TransferIntentView (
    var `understood`: kotlin.Boolean, 
    var `refused`: kotlin.Boolean, 
    var `rule`: kotlin.String, 
    var `reason`: kotlin.String, 
    var `payeeId`: kotlin.String, 
    var `payeePetname`: kotlin.String, 
    var `payeeCandidates`: List<kotlin.String>, 
    var `amountText`: kotlin.String, 
    var `amountCurrency`: kotlin.String, 
    var `currencyNote`: kotlin.String, 
    var `amountKind`: kotlin.String, 
    var `destCurrency`: kotlin.String, 
    var `delivery`: kotlin.String, 
    var `origin`: kotlin.String, 
    var `warning`: kotlin.String
) {
    /**
     * The empty companion object gives callers a place to hang extension functions on the type.
     */
    companion object
}
