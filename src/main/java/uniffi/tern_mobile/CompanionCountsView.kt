package uniffi.tern_mobile

/** Companion counters shown on the dashboard. */
data class CompanionCountsView(
    /** Number of crisis stops so far. */
    var `crisisStops`: kotlin.ULong,
    /** Number of disclosures shown so far. */
    var `disclosuresShown`: kotlin.ULong,
    /** Remaining proactive disclosures for today. */
    var `proactiveLeftToday`: kotlin.UInt
) {
    /**
     * Empty; lets static-style extension functions be declared on CompanionCountsView.
     */
    companion object
}
