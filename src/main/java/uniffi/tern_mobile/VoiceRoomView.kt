package uniffi.tern_mobile

/**
 * A voice room of a room and who is in it.
 */
data class VoiceRoomView (
    var `id`: kotlin.String, 
    var `name`: kotlin.String, 
    var `occupants`: List<Occupant>
) {
    companion object
}
