package uniffi.tern_mobile

/**
 * One page of a thread. No field of it is read yet.
 */
class ThreadView {
    companion object
}
