package uniffi.tern_mobile

/**
 * A room's home: its latest poll, one tile per channel and its photo count.
 */
data class SpaceHome (
    var `latestPoll`: PollTile?, 
    var `channels`: List<ChannelView>, 
    var `photoCount`: kotlin.UInt
) {
    companion object
}
