/*
 * Holds a quoted message's id, author, body and unavailable flag.
 */
package uniffi.tern_mobile

data class QuotedMessage (
    var `messageId`: kotlin.String, 
    var `author`: kotlin.String, 
    var `body`: kotlin.String, 
    var `unavailable`: kotlin.Boolean
) {
    companion object
}
