package uniffi.tern_mobile

/**
 * The transcript of a voice note. No field of it is read yet.
 */
class TranscriptView {
    companion object
}
