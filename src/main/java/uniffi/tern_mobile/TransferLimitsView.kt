/*
 * Carries spend policy limits: per-transfer, daily and thirty-day caps as Long minor amounts,
 * new-payee hold hours, and an early-release flag.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred

/**
 * A view of the spend policy limits.
 */
@StabilityInferred(parameters = 0)
data class TransferLimitsView (
    var `fundingCurrency`: kotlin.String, 
    var `perTransferCapMinor`: kotlin.Long, 
    var `dailyCapMinor`: kotlin.Long, 
    var `thirtyDayCapMinor`: kotlin.Long, 
    var `newPayeeHoldHours`: kotlin.UInt, 
    var `earlyReleaseAllowed`: kotlin.Boolean
) {
    /**
     * Empty companion for extension functions.
     */
    companion object
}
