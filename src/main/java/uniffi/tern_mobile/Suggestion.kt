package uniffi.tern_mobile

/**
 * One suggested reply. No field of it is read yet.
 */
class Suggestion {
    companion object
}
