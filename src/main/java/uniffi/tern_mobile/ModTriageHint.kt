/*
 * Holds a triage hint for one report: text fields, a list of unsupported items, flags and a
 * SidecarState, all mutable and compared by value.
 */
package uniffi.tern_mobile

/**
 * A triage hint for a report, with its caveat.
 */
data class ModTriageHint (
    var `reportId`: kotlin.String, 
    var `note`: kotlin.String, 
    var `caveat`: kotlin.String, 
    var `generatedBy`: kotlin.String, 
    var `fullySupported`: kotlin.Boolean, 
    var `unsupported`: List<kotlin.String>, 
    var `usedModel`: kotlin.Boolean, 
    var `state`: SidecarState, 
    var `queue`: kotlin.String, 
    var `priority`: kotlin.String, 
    var `matchedRule`: kotlin.String
) {
    companion object
}
