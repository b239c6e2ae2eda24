package uniffi.tern_mobile

/**
 * What a pasted card is, and whose.
 */
data class ScannedCard (
    var `kind`: CardKind, 
    var `name`: kotlin.String, 
    var `fingerprint`: kotlin.String
) {
    companion object
}
