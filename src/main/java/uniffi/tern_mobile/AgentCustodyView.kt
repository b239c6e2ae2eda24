package uniffi.tern_mobile

/**
 * Where the agents' custody key stands. No field of it is read yet.
 */
class AgentCustodyView {
    companion object
}
