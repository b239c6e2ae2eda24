package uniffi.tern_mobile

/**
 * A channel's disappearing-messages setting. No field of it is read yet.
 */
class DisappearingView {
    companion object
}
