package uniffi.tern_mobile

/** Trust state of a sender's key, as decided by the local contact book. */
enum class ContactTrust {
    /** Our own key. */
    ME,
    /** Pinned and the observed fingerprint matches. */
    VERIFIED,
    /** Pinned but the fingerprint differs. */
    KEY_CHANGED,
    /** No pin. */
    UNKNOWN;

    /**
     * Empty; Kotlin only allows type-level extensions through a companion like this.
     */
    companion object
}
