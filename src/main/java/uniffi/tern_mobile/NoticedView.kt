/*
 * A mutable record of one noticed statement, with confidence limited to 0–255 as a UByte.
 */
package uniffi.tern_mobile

data class NoticedView(
    var `memoryClass`: kotlin.String,
    var `statement`: kotlin.String,
    var `sourceRef`: kotlin.String,
    var `confidence`: kotlin.UByte,
    var `evidence`: kotlin.String,
) {
    companion object
}
