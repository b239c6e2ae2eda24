object DeskSurfaces {
    /** Whether this machine holds agent features. */
    var agentFeatures = false
        /**
         * Starts false and only this object can change it, so the helpers below hide agent
         * surfaces by default.
         */
        private set

    /** Chat-list actions, with the agents action only when agents are on. */
    fun chatListActions(agents: Boolean = agentFeatures): List<String> =
        listOf("Search", "Saved", "Hidden") + if (agents) listOf("Agents") else emptyList()

    /** Whether the room info shows the HOUSEHOLD BOARD. */
    fun roomInfoHouseholdBoard(agents: Boolean = agentFeatures): Boolean = agents

    val agentLabels = listOf("Agents", "HOUSEHOLD BOARD", "Digest")

    /** Marker for the agent surfaces being absent. */
    const val ABSENT_MARKER = "AGENT_SURFACES_ABSENT"
}
