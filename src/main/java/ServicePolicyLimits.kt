import uniffi.tern_mobile.AgentLimitsView
import uniffi.tern_mobile.AgentPolicyView

/** Agent limits as the agents dialog edits them: quiet hours (from, until), payments a day, cooldown. */
data class ServicePolicyLimits(
    val quietHours: Pair<String, String>?,
    val maxPaymentsPerDay: UInt?,
    val cooldownSecs: ULong?,
)

/** Saves [limits] for this policy's room; a refusal throws the core's InternalException. */
fun AgentPolicyView.saveLimits(limits: ServicePolicyLimits) = Desk.client.setAgentLimits(
    AgentLimitsView(
        spaceId, limits.quietHours?.first, limits.quietHours?.second, limits.maxPaymentsPerDay, limits.cooldownSecs,
    ),
)
