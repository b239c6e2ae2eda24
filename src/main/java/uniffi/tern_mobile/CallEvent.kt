package uniffi.tern_mobile

/**
 * One call signalling event. No field of it is read yet.
 */
class CallEvent {
    companion object
}
