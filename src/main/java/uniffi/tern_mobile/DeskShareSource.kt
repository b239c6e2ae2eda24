/*
 * Pairs a source id with its display name and DeskShareKind.
 */
package uniffi.tern_mobile

// One shareable source.
data class DeskShareSource(
    var `id`: String, 
    var `kind`: DeskShareKind, 
    var `name`: String
) {
    companion object
}
