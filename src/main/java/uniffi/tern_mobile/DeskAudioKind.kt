/*
 * The two audio device kinds, microphone and speaker, as enum values.
 */
package uniffi.tern_mobile

enum class DeskAudioKind {
    
    MICROPHONE,
    SPEAKER;
    companion object
}
