package uniffi.tern_mobile

/**
 * A mobile-facing view of a reaction.
 */
data class ReactionView (
    var `emoji`: kotlin.String, 
    var `count`: kotlin.UInt, 
    var `mine`: kotlin.Boolean
) {
    /**
     * Empty companion lets callers attach extensions as ReactionView.Companion members.
     */
    companion object
}
