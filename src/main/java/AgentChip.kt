import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import uniffi.tern_mobile.AgentCapabilityView
import uniffi.tern_mobile.AgentMode

/** Sets [cap] to mode [m] in the room; a refusal lands in [error], a change bumps [rev]. */
fun AgentChipClick(
    cap: AgentCapabilityView,
    m: AgentMode,
    spaceId: MutableState<String?>,
    error: MutableState<String?>,
    rev: MutableIntState,
) {
    val space = spaceId.value ?: return
    runCatching { Desk.client.setAgentMode(space, cap.label, m) }
        .onSuccess { error.value = null; rev.intValue++ }
        .onFailure { error.value = it.sentence() }
}

/** A mode's name on its chip: "Suggest", "Confirm", "Automate". */
@Composable
fun ChipLabel(m: AgentMode) {
    Text(m.name.lowercase().replaceFirstChar { it.uppercase() })
}
