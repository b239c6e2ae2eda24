package uniffi.tern_mobile

/**
 * A room's standing.
 */
enum class RoomStanding {
    ;

    companion object
}
