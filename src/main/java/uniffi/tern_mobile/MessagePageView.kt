package uniffi.tern_mobile

/**
 * One page of a channel's messages. No field of it is read yet.
 */
class MessagePageView {
    companion object
}
