package uniffi.tern_mobile

/**
 * The routines set for a room. No field of it is read yet.
 */
class RoutinesView {
    companion object
}
