/*
 * An audio device as an id paired with a name.
 */
package uniffi.tern_mobile

data class DeskAudioDevice (
    var `id`: kotlin.String, 
    var `name`: kotlin.String
) {
    companion object
}
