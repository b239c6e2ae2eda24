/*
 * Carries the fields shown for one parsed mandate as a mutable data class; only goal and
 * packDigest have defaults, so every other field must be given when constructing it.
 */
package uniffi.tern_mobile

/**
 * Preview of a parsed mandate. The grant card renders `exactText` verbatim.
 */
data class MandatePreviewView (
    var `fingerprint`: kotlin.String, 
    var `exactText`: kotlin.String, 
    var `byteLen`: kotlin.ULong, 
    var `itemCount`: kotlin.UInt, 
    var `classes`: List<kotlin.String>, 
    var `provider`: kotlin.String, 
    var `modelId`: kotlin.String, 
    var `tokenCeiling`: kotlin.ULong, 
    var `expiresInMs`: kotlin.Long, 
    var `standing`: kotlin.Boolean, 
    var `transportAvailable`: kotlin.Boolean, 
    var `styleLabel`: kotlin.String, 
    var `goal`: kotlin.String = "", 
    var `packDigest`: kotlin.String = ""
) {
    /**
     * An empty companion object lets other code declare extension functions on
     * MandatePreviewView.Companion.
     */
    companion object
}
