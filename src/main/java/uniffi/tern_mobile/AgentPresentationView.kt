package uniffi.tern_mobile

/**
 * Presentation data for an agent request: the signature headers, the
 * attestation, the signing key id and the related action id.
 */
data class AgentPresentationView(
    /** The request's authority. */
    var authority: kotlin.String,
    /** `Signature-Input` header value. */
    var signatureInput: kotlin.String,
    /** `Signature` header value. */
    var signature: kotlin.String,
    /** `Signature-Agent` header value. */
    var signatureAgent: kotlin.String,
    /** Base64-encoded attestation. */
    var attestationB64: kotlin.String,
    /** Id of the signing key. */
    var keyid: kotlin.String,
    /** Id of the related agent action. */
    var actionId: kotlin.String
) {
    /**
     * Left empty so extension functions can be declared on AgentPresentationView.Companion and
     * called on the type name, like static members.
     */
    companion object
}
