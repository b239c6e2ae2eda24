package uniffi.tern_mobile

/**
 * How far an agent may act on a capability.
 */
enum class AgentMode {
    SUGGEST,
    CONFIRM,
    AUTOMATE;

    companion object
}
