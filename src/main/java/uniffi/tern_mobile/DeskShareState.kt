/*
 * Records whether sharing is on, its source, an error and the sharers.
 */
package uniffi.tern_mobile

// Local desktop-share state.
data class DeskShareState(
    var `sharing`: kotlin.Boolean, 
    var `sourceName`: String, 
    var `error`: String, 
    var `sharers`: List<DeskSharer>
) {
    companion object
}
