/*
 * Carries transfer readiness flags plus text for display; every field is a mutable var, and data
 * class equality compares all eleven fields.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class TransferAvailability(
    var compiled: Boolean,
    var available: Boolean,
    var sandbox: Boolean,
    var reason: String,
    var provider: String,
    var fundingCurrency: String,
    var confirmKeyRegistered: Boolean,
    var confirmLabel: String,
    var custodyUnlocked: Boolean,
    var tokenPresent: Boolean,
    var banner: String,
) {
    /**
     * The empty companion object lets extension functions attach to the type name itself.
     */
    companion object
}
