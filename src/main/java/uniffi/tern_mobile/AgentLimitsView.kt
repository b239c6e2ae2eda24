package uniffi.tern_mobile

/**
 * The limits set on agents. No field of it is read yet.
 */
class AgentLimitsView {
    companion object
}
