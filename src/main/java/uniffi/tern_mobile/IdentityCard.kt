package uniffi.tern_mobile

/**
 * My identity card and its security code.
 */
data class IdentityCard (
    var `card`: kotlin.String, 
    var `fingerprint`: kotlin.String
) {
    companion object
}
