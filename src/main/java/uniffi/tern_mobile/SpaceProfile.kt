package uniffi.tern_mobile

/**
 * A member's profile in a room. No field of it is read yet.
 */
class SpaceProfile {
    companion object
}
