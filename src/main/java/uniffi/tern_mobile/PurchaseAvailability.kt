package uniffi.tern_mobile

/**
 * Whether a purchase-code redemption surface should appear at all, or be hidden.
 *
 * `reason` names why it is closed.
 */
data class PurchaseAvailability (
    var `available`: kotlin.Boolean,
    var `sandbox`: kotlin.Boolean,
    var `reason`: kotlin.String,
    /**
     * Operator label.
     */
    var `partner`: kotlin.String,
    /**
     * A hint of the configured credential, never its full value.
     */
    var `credentialHint`: kotlin.String,
    /**
     * The display currency.
     */
    var `currency`: kotlin.String,
    /**
     * The partner ceiling, in minor units.
     */
    var `ceilingMinor`: kotlin.Long,
    /**
     * What remains, in minor units.
     */
    var `remainingMinor`: kotlin.Long,
    /**
     * Expiry, UNIX ms.
     */
    var `expiresMs`: kotlin.Long,
    var `partnerKillSwitch`: kotlin.String
) {

    /**
     * Left empty for extensions. Amounts are in the currency's smallest unit: a ceilingMinor of
     * 1250 is 12.50 in a currency with two decimal places.
     */
    companion object
}
