/*
 * Renders one lazy-list row for an agent capability. It casts the item at the given index, shows
 * its label and description, then shows a row of filter chips for the modes that capability
 * allows. The chip matching the capability's current mode is selected. Clicks go to AgentChipClick
 * together with the spaceId, error and rev states, which this class passes on without reading.
 * Every chip is disabled while the policy reports revokedAll.
 */
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.tern_mobile.AgentCapabilityView
import uniffi.tern_mobile.AgentMode
import uniffi.tern_mobile.AgentPolicyView

/** Item content for the agent capability list: label, description and one chip per allowed mode. */
class AgentItemContent(
    private val items: List<Any>,
    private val policy: AgentPolicyView,
    private val spaceId: MutableState<String?>,
    private val error: MutableState<String?>,
    private val rev: MutableIntState,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every entry in items must be an AgentCapabilityView, or this cast throws
        // ClassCastException; an index outside items throws IndexOutOfBoundsException.
        val cap = items[index] as AgentCapabilityView
        Column {
            Text(cap.label, fontSize = 14.sp)
            Text(
                cap.description,
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // AUTOMATE is offered only when the capability is automatable, so the row shows three
            // chips for an automatable capability and two otherwise.
            val modes =
                if (cap.automatable) {
                    listOf(AgentMode.SUGGEST, AgentMode.CONFIRM, AgentMode.AUTOMATE)
                } else {
                    listOf(AgentMode.SUGGEST, AgentMode.CONFIRM)
                }
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                for (m in modes) {
                    // If cap.mode is not in modes, for example AUTOMATE on a non-automatable
                    // capability, no chip shows as selected.
                    FilterChip(
                        selected = cap.mode == m,
                        onClick = { AgentChipClick(cap, m, spaceId, error, rev) },
                        label = { ChipLabel(m) },
                        enabled = !policy.revokedAll,
                    )
                }
            }
            HorizontalDivider()
        }
    }
}
