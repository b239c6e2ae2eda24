package uniffi.tern_mobile

/**
 * Someone sharing a screen in the call. No field of it is read yet.
 */
class DeskSharer {
    companion object
}
