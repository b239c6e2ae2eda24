package uniffi.tern_mobile

/**
 * How often a reminder repeats.
 */
enum class ReminderRepeat {
    /**
     * Deliver once.
     */
    ONCE,
    /**
     * Repeat every day.
     */
    DAILY,
    /**
     * Repeat every week.
     */
    WEEKLY,
    /**
     * Repeat every month.
     */
    MONTHLY;
    /**
     * Ordinals and compareTo follow declaration order, so reordering constants changes them.
     */
    companion object
}
