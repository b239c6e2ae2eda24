/*
 * Bundles a transcript, member names, the lastIsMine flag and an unsigned maxWords value.
 */
package uniffi.tern_mobile

data class AppleContext (
    var `transcript`: kotlin.String, 
    var `members`: List<kotlin.String>, 
    var `lastIsMine`: kotlin.Boolean, 
    var `maxWords`: kotlin.UInt
) {
    companion object
}
