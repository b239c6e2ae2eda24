package uniffi.tern_mobile

/**
 * A mobile-facing reminder.
 */
data class ReminderView (
    var `id`: kotlin.String, 
    var `spaceId`: kotlin.String, 
    var `text`: kotlin.String, 
    var `repeat`: ReminderRepeat, 
    /**
     * User-facing recurrence phrase.
     */
    var `repeatLabel`: kotlin.String, 
    /**
     * Milliseconds for the next due moment.
     */
    var `nextMs`: kotlin.Long, 
    /**
     * User-facing next occurrence time.
     */
    var `nextLabel`: kotlin.String, 
    /**
     * Reminder status.
     */
    var `status`: kotlin.String, 
    /**
     * Plain explanation for why a due row is still pending.
     */
    var `waitingReason`: kotlin.String, 
    var `lastDeliveredMs`: kotlin.Long, 
    var `missedTotal`: kotlin.UInt, 
    var `createdMs`: kotlin.Long
) {
    /**
     * Equality spans every var, including nextMs and status, so two snapshots of one reminder
     * differ once anything changes; match by id instead.
     */
    companion object
}
