package uniffi.tern_mobile

/**
 * One capability of an agent policy and its mode.
 */
data class AgentCapabilityView (
    var `label`: kotlin.String, 
    var `description`: kotlin.String, 
    var `automatable`: kotlin.Boolean, 
    var `mode`: AgentMode
) {
    companion object
}
