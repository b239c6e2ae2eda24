package uniffi.tern_mobile

/**
 * The current Plus picture. Timestamps are UNIX **milliseconds** — see [PlusEntitlement].
 */
data class PlusStatus (
    /**
     * True when Plus is active.
     */
    var `active`: kotlin.Boolean,
    /**
     * True while in the store's billing grace window.
     */
    var `inGrace`: kotlin.Boolean,
    /**
     * The product identifier, or `null` when none is known.
     */
    var `productId`: kotlin.String?,
    /**
     * Which store vouched, or `null` when none is known.
     */
    var `store`: kotlin.String?,
    /**
     * Paid-term end, UNIX ms, or `null` when none is known.
     */
    var `expiresAtMs`: kotlin.Long?,
    /**
     * Whether this is a founding/introductory term.
     */
    var `founding`: kotlin.Boolean
) {

    /**
     * Left empty for extensions. Generated equals compares all six fields, so two statuses
     * differing only in inGrace are not equal.
     */
    companion object
}
