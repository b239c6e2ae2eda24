import uniffi.tern_mobile.MessageView

/** What the chat surfaces send through the core. */
object DeskBridge {
    /** The app's sending calls. */
    object App {
        /**
         * Sends [body] into the channel, as a reply quoting [replyTo] when it is set. [mentions]
         * are named in the body itself, where the core reads them.
         */
        fun sendMessage(
            spaceId: String, channelId: String, body: String, mentions: List<String>, replyTo: String?,
        ): Result<MessageView> = runCatching {
            if (replyTo != null) Desk.client.sendReplyIn(spaceId, channelId, body, replyTo)
            else Desk.client.sendMessageIn(spaceId, channelId, body)
        }
    }
}
