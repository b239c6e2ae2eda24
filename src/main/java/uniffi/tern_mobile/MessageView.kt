/*
 * Holds one channel message as mutable properties compared by value. It carries text fields, a
 * timestamp and duration, flags, an optional quote and file, and a list of reactions.
 */
package uniffi.tern_mobile

/**
 * One message of a channel as the core shows it.
 */
data class MessageView (
    var `id`: kotlin.String, 
    var `author`: kotlin.String, 
    var `body`: kotlin.String, 
    var `sentAt`: kotlin.Long, 
    var `mine`: kotlin.Boolean, 
    var `kind`: MessageKind, 
    var `quoted`: QuotedMessage?, 
    var `file`: FileView?, 
    var `attachmentPath`: kotlin.String, 
    var `pinned`: kotlin.Boolean, 
    var `reactions`: List<ReactionView>, 
    var `durationMs`: kotlin.Long, 
    var `isSticker`: kotlin.Boolean, 
    var `deleted`: kotlin.Boolean, 
    var `systemNotice`: kotlin.Boolean, 
    var `viewOnce`: kotlin.Boolean, 
    var `edited`: kotlin.Boolean
) {
    /**
     * The empty companion gives other code a place to attach extension members to MessageView.
     */
    companion object
}
