package uniffi.tern_mobile

/**
 * One saved message. No field of it is read yet.
 */
class SavedMessage {
    companion object
}
