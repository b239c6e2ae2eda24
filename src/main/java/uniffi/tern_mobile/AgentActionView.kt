package uniffi.tern_mobile

/**
 * One action an agent took. No field of it is read yet.
 */
class AgentActionView {
    companion object
}
