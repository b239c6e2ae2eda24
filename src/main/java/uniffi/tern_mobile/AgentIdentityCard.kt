package uniffi.tern_mobile

/**
 * An agent's identity card. No field of it is read yet.
 */
class AgentIdentityCard {
    companion object
}
