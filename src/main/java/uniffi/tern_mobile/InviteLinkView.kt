package uniffi.tern_mobile

/**
 * A room invite read from a link: the join code and, when the link names it, the room's name
 * ("" otherwise).
 */
data class InviteLinkView (
    var `code`: kotlin.String, 
    var `roomName`: kotlin.String
) {
    companion object
}
