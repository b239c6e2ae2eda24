package uniffi.tern_mobile

/** Signature algorithm used for confirmations. */
enum class ConfirmAlg {
    /** ECDSA P-256 over SHA-256. */
    ECDSA_P256_SHA256,
    /** Ed25519. */
    ED25519;

    /**
     * Empty; an enum companion still allows extensions called on ConfirmAlg.
     */
    companion object
}
