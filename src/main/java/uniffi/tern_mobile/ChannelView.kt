package uniffi.tern_mobile

/**
 * One channel bucket shown on the Channels screen. `id` is an opaque key;
 * the UI shows `name`.
 */
data class ChannelView(
    /** Stable channel id. */
    var `id`: kotlin.String,
    /** Rendered channel name. */
    var `name`: kotlin.String,
    var `messageCount`: kotlin.UInt,
    /** Newest text on the channel — shown under the name. */
    var `preview`: kotlin.String,
    /** Time of the newest activity. */
    var `latestAt`: kotlin.Long,
    /** Incoming messages not yet opened on this channel. */
    var `unread`: kotlin.UInt,
    /** Whether this is the default channel. */
    var `isDefault`: kotlin.Boolean
) {
    /**
     * Empty, but it lets extension functions be called on the type name itself, since Kotlin needs
     * a companion to extend.
     */
    companion object
}
