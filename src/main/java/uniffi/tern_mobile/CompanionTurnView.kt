package uniffi.tern_mobile

/** Outcome of one companion turn. */
data class CompanionTurnView(
    /** A crisis stop fired. */
    var `stop`: kotlin.Boolean,
    /** The crisis card, if any. */
    var `card`: CrisisCardView?,
    /** A disclosure was delivered. */
    var `disclose`: kotlin.Boolean,
    /** The delivered disclosure text. */
    var `disclosure`: kotlin.String
) {
    /**
     * Empty; without it no extension could be called as CompanionTurnView.something().
     */
    companion object
}
