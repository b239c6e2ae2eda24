package uniffi.tern_mobile

/** The network's reachability, for the Mesh screen badge. */
enum class ConnState {
    /** Not started or stopped. */
    IDLE,
    /** Connection in progress. */
    CONNECTING,
    /** Connected. */
    ONLINE,
    /** Unreachable right now. */
    OFFLINE;

    /**
     * Empty; kept so extensions can be declared on ConnState.Companion.
     */
    companion object
}
