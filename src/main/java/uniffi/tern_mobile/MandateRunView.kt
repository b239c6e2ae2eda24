package uniffi.tern_mobile

/**
 * The result of one mandate run. `ran` is false when the run did not happen,
 * with `message` carrying the text to surface; `proposals` are the accepted
 * actions.
 */
data class MandateRunView (
    var `ran`: kotlin.Boolean, 
    var `finished`: kotlin.Boolean, 
    var `message`: kotlin.String, 
    var `proposals`: List<kotlin.String>, 
    var `verified`: kotlin.Boolean, 
    var `verifierNote`: kotlin.String, 
    var `generatedBy`: kotlin.String
) {
    /**
     * Left empty so extension functions can be declared on `MandateRunView.Companion` and called
     * through the type name.
     */
    companion object
}
