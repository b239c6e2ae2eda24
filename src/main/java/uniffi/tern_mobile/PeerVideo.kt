package uniffi.tern_mobile

// How a peer's video is presented: live, camera off, paused, or stalled.
public enum class PeerVideo {
    
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal values and comparisons.
     */
    LIVE,
    CAMERA_OFF,
    PAUSED,
    STALLED;

    public companion object
}
