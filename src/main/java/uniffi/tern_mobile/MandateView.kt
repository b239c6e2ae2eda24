package uniffi.tern_mobile

/**
 * One mandate given to an agent. No field of it is read yet.
 */
class MandateView {
    companion object
}
