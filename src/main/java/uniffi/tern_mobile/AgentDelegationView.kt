package uniffi.tern_mobile

/**
 * One delegation to an agent. No field of it is read yet.
 */
class AgentDelegationView {
    companion object
}
