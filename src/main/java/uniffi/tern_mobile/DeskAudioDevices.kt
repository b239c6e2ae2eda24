package uniffi.tern_mobile

/**
 * Microphones and speakers are kept in separate lists, and either list may be empty.
 */
data class DeskAudioDevices (
    var `available`: kotlin.Boolean, 
    var `microphones`: List<DeskAudioDevice>, 
    var `speakers`: List<DeskAudioDevice>, 
    /**
     * The operator-chosen microphone id (`""` = device default).
     */
    var `chosenMicrophone`: kotlin.String, 
    var `chosenSpeaker`: kotlin.String, 
    /**
     * A plain note when there is no backend (no cpal).
     */
    var `note`: kotlin.String
) {
    companion object
}
