package uniffi.tern_mobile

/**
 * One row of the polls overview.
 */
data class PollTile (
    var `messageId`: kotlin.String,
    /**
     * The channel id this poll lives in.
     */
    var `channelId`: kotlin.String,
    var `question`: kotlin.String,
    /**
     * How many members have voted on it.
     */
    var `totalVotes`: kotlin.UInt,
    /**
     * The currently leading option.
     */
    var `leader`: kotlin.String,
    /**
     * When the poll message was sent.
     */
    var `sentAt`: kotlin.Long
) {

    /**
     * Left empty for extensions. totalVotes is a UInt, so it can never be negative and counts
     * above Int.MAX_VALUE still fit.
     */
    companion object
}
