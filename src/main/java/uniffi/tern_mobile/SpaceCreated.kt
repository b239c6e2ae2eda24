package uniffi.tern_mobile

/**
 * The id of a room just created.
 */
data class SpaceCreated (
    var `spaceId`: kotlin.String
) {
    companion object
}
