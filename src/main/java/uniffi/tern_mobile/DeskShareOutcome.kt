package uniffi.tern_mobile

// Outcome of starting a share.
sealed class DeskShareOutcome {
    
    // Sharing started.
    object Started : DeskShareOutcome()

    
    // Not in a call.
    object NotInCall : DeskShareOutcome()

    
    // The chosen source id was unknown.
    object UnknownSource : DeskShareOutcome()

    
    // Capture permission is needed.
    object PermissionNeeded : DeskShareOutcome()

    
    // The share was cancelled.
    object Cancelled : DeskShareOutcome()

    
    // Capture cannot run here.
    data class Unavailable(
        val `reason`: String
    ) : DeskShareOutcome() {
        /**
         * Empty, so extensions can hang off the Unavailable type name.
         */
        companion object
    }
    /**
     * Empty; every outcome except Unavailable is a singleton, matched with is or ==.
     */
    companion object
}
