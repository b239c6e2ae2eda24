import uniffi.tern_mobile.AgentLimitsView
import uniffi.tern_mobile.AgentPolicyView

/** Agent limits as the agents dialog edits them: quiet hours (from, until), payments a day, cooldown. */
data class ServicePolicyLimits(
    val quietHours: Pair<String, String>?,
    val maxPaymentsPerDay: UInt?,
    val cooldownSecs: ULong?,
)

/**
 * Hands [limits] to the core as this policy's limits; a refusal throws the core's InternalException.
 * The core's limits record holds no fields yet, so none of the values travels with it.
 */
fun AgentPolicyView.saveLimits(limits: ServicePolicyLimits) = Desk.client.setAgentLimits(AgentLimitsView())
