/*
 * Bundles transfer option views with excluded and handoff strings, a note and a banner; list
 * fields are reassignable vars but typed as read-only List.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class TransferComparisonView(
    var options: List<TransferOptionView>,
    var excluded: List<String>,
    var note: String,
    var banner: String,
    var handoffs: List<String>,
) {
    companion object
}
