package uniffi.tern_mobile

/** A contact with its claimed name and key fingerprint. */
data class ContactView(
    /** The petname shown everywhere else in the app. */
    var `petname`: kotlin.String,
    /** The name the sender claimed on their key record. */
    var `claimedName`: kotlin.String,
    /** The rendered key fingerprint. */
    var `fingerprint`: kotlin.String,
    var `addedAt`: kotlin.Long
) {
    /**
     * Empty; it lets extension functions be invoked as ContactView.name() without an instance.
     */
    companion object
}
