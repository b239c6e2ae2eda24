package uniffi.tern_mobile

/**
 * Where voice-note transcription stands. No field of it is read yet.
 */
class TranscriptionStatus {
    companion object
}
