package uniffi.tern_mobile

/**
 * One effect the call engine asks for. No field of it is read yet.
 */
class CallEffect {
    companion object
}
