package uniffi.tern_mobile

/**
 * An answer from the local model. No field of it is read yet.
 */
class SidecarAnswer {
    companion object
}
