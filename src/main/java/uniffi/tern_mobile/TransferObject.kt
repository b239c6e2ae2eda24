package uniffi.tern_mobile

/**
 * The field set of a transfer: the accepted quote, the amounts, the payee and
 * the provider's disclosures.
 *
 * @property provider the provider key.
 * @property providerName the provider's display name.
 * @property quoteId the provider's handle for the accepted quote.
 * @property rate the exchange rate text.
 * @property rateType the kind of rate.
 * @property payIn the pay-in side of the transfer.
 * @property payOut the pay-out side of the transfer.
 * @property amountKind which side of the transfer the amount fixes.
 * @property sendMinor minor units the user sends.
 * @property sendCurrency currency of the send amount.
 * @property feeMinor fee in send-currency minor units.
 * @property receiveMinor minor units the recipient gets.
 * @property receiveCurrency currency of the receive amount.
 * @property deliveryEstimate the delivery window.
 * @property payeeId the payee's identifier.
 * @property payeePetname the user's local alias for the payee.
 * @property payeeMasked the payee's masked account, card or phone.
 * @property payeeBankName the payee's bank name, or empty.
 * @property nameCheck the provider's name-match result.
 * @property origin the origin of the transfer.
 * @property reference payment references.
 * @property comparisonDigest the comparison digest, when present.
 * @property compensation the compensation disclosure text.
 * @property disclosureDigest digest of the disclosure text.
 * @property agentCode the provider-assigned agent code, when present.
 * @property quoteExpiresMs epoch-ms after which the quote is expired.
 * @property builtAtMs epoch-ms the object was built.
 * @property sandbox whether the quote came from a sandbox environment.
 */
data class TransferObject (
    var `provider`: kotlin.String, 
    var `providerName`: kotlin.String, 
    var `quoteId`: kotlin.String, 
    var `rate`: kotlin.String, 
    var `rateType`: kotlin.String, 
    var `payIn`: kotlin.String, 
    var `payOut`: kotlin.String, 
    var `amountKind`: kotlin.String, 
    var `sendMinor`: kotlin.Long, 
    var `sendCurrency`: kotlin.String, 
    var `feeMinor`: kotlin.Long, 
    var `receiveMinor`: kotlin.Long, 
    var `receiveCurrency`: kotlin.String, 
    var `deliveryEstimate`: kotlin.String, 
    var `payeeId`: kotlin.String, 
    var `payeePetname`: kotlin.String, 
    var `payeeMasked`: kotlin.String, 
    var `payeeBankName`: kotlin.String, 
    var `nameCheck`: kotlin.String, 
    var `origin`: kotlin.String, 
    var `reference`: kotlin.String, 
    var `comparisonDigest`: kotlin.String, 
    var `compensation`: kotlin.String, 
    var `disclosureDigest`: kotlin.String, 
    var `agentCode`: kotlin.String, 
    var `quoteExpiresMs`: kotlin.Long, 
    var `builtAtMs`: kotlin.Long, 
    var `sandbox`: kotlin.Boolean
) {
    /**
     * The empty companion gives extension functions a receiver, so they can be declared on
     * TransferObject.Companion and called as TransferObject.name(...) without an instance. Because
     * this is a data class, equals, hashCode and copy cover all 28 constructor properties. Every
     * property is a var, so changing one after the object is used as a hash key or set member
     * changes its hash and can make it unfindable.
     */
    companion object
}
