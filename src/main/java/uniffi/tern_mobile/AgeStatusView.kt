package uniffi.tern_mobile

/**
 * A room's age status: whether the adult lane is open.
 */
data class AgeStatusView (
    var `laneOpen`: kotlin.Boolean
) {
    companion object
}
