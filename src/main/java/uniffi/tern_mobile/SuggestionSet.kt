package uniffi.tern_mobile

/**
 * Suggested replies for a channel. No field of it is read yet.
 */
class SuggestionSet {
    companion object
}
