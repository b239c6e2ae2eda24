package uniffi.tern_mobile

/**
 * Subscription entitlement as vouched for by a store.
 *
 * `expiresAtMs` is UNIX time in **milliseconds**.
 */
data class PlusEntitlement (
    /**
     * The product identifier.
     */
    var `productId`: kotlin.String,
    /**
     * Which store vouched for the entitlement.
     */
    var `store`: kotlin.String,
    /**
     * When the entitlement lapses, UNIX ms.
     */
    var `expiresAtMs`: kotlin.Long,
    /**
     * Whether this is a founding/introductory offer.
     */
    var `founding`: kotlin.Boolean
) {

    /**
     * Left empty so extension functions can be declared on PlusEntitlement itself and called
     * without an instance.
     */
    companion object
}
