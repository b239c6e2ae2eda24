package uniffi.tern_mobile

/**
 * One message I saved: its room, its channel, and the message.
 */
data class SavedMessage (
    var `spaceId`: kotlin.String, 
    var `spaceName`: kotlin.String, 
    var `channelId`: kotlin.String, 
    var `channelName`: kotlin.String, 
    var `messageId`: kotlin.String, 
    var `author`: kotlin.String, 
    var `body`: kotlin.String, 
    var `sentAt`: kotlin.Long
) {
    companion object
}
