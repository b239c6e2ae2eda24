/*
 * Holds one nudge as mutable fields (text, space and source ids, millisecond timings, counts,
 * attached brief cards, action id), with value equality and copy from the data class.
 */
package uniffi.tern_mobile

/**
 * A time-based proactive moment, shaped for the shell to paint.
 */
public data class NudgeView (
    var `kind`: kotlin.String, 
    var `title`: kotlin.String, 
    var `body`: kotlin.String, 
    var `spaceId`: kotlin.String, 
    var `sourceId`: kotlin.String, 
    var `dueMs`: kotlin.Long, 
    var `lateMs`: kotlin.Long, 
    var `missed`: kotlin.UInt, 
    var `unprompted`: kotlin.Boolean, 
    var `cards`: List<BriefCardView>, 
    var `more`: kotlin.UInt, 
    var `actionId`: kotlin.String
) {
    
    /**
     * The empty companion lets other code declare extension functions on NudgeView's companion.
     */
    companion object
}
