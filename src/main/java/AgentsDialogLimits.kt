/*
 * Renders a limits section inside a lazy list: a quiet-hours switch with from/until fields,
 * digit-only fields for a daily payment count and a big-spend interval in hours, a save button,
 * and the policy's spending note. All edited values live in state holders owned by the caller, so
 * they persist across recomposition and the caller can read them. Saving builds a
 * ServicePolicyLimits from those values and passes it to policy.saveLimits. On success rev is
 * incremented; an InternalException puts its message into error instead.
 */
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.tern_mobile.AgentPolicyView

@Composable
internal fun LazyItemScope.AgentsDialogLimits(policy: AgentPolicyView, quietOn: MutableState<Boolean>, quietStart: MutableState<String>, quietEnd: MutableState<String>, velocity: MutableState<String>, cooling: MutableState<String>, error: MutableState<String?>, rev: MutableIntState) {
    Text(
          "LIMITS",
          fontSize = 11.sp,
          color = MaterialTheme.colorScheme.primary,
        );
        Row(verticalAlignment = Alignment.CenterVertically) {
          Text("Quiet hours", modifier = Modifier.weight(1f));
          Switch(quietOn.value, {   quietOn.value = it })
        };
        // Turning the switch off hides the from/until fields but keeps their text; the save step
        // then sends no quiet hours.
        if (quietOn.value) {
          Row(horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top) {
            OutlinedTextField(quietStart.value, { quietStart.value = it }, label = { Text("from") },
              singleLine = true, modifier = Modifier.weight(1f));
            OutlinedTextField(quietEnd.value, { quietEnd.value = it }, label = { Text("until") },
              singleLine = true, modifier = Modifier.weight(1f))
          }
        };
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp),
              verticalAlignment = Alignment.Top) {
          // Non-digits are stripped here, so a later toUIntOrNull can return null only for an
          // empty field or a number too large for UInt.
          OutlinedTextField(velocity.value, { velocity.value = it.filter(Char::isDigit) },
            label = { Text("per day") }, singleLine = true, modifier = Modifier.weight(1f));
          OutlinedTextField(cooling.value, { cooling.value = it.filter(Char::isDigit) },
            label = { Text("big spend / h") }, singleLine = true, modifier = Modifier.weight(1f))
        };
        // The old message is cleared first, so a successful save leaves no stale error on screen.
        Button({  error.value = null;
                try {
                  // Quiet hours go through only when the switch is on and both bounds are
                  // non-blank, sent as the typed strings. The hour field becomes seconds, so "2"
                  // gives 7200, and an empty field gives null.
                  policy.saveLimits(ServicePolicyLimits(quietHours = if (quietOn.value && quietStart.value.isNotBlank()
                    && quietEnd.value.isNotBlank()) Pair<String, String>(quietStart.value,
                    quietEnd.value) else null, maxPaymentsPerDay = velocity.value.toUIntOrNull(),
                    cooldownSecs =
                    cooling.value.toULongOrNull()?.times(3600UL)))
                  // Bumped only after saveLimits returns, so a refusal leaves the counter
                  // unchanged.
                  rev.intValue = rev.intValue + 1
                } catch (e: uniffi.tern_mobile.InternalException) { error.value = e.message }
              }) { Text("Save limits") };
        Text(policy.spendingNote, fontSize = 11.sp,
          color = MaterialTheme.colorScheme.onSurfaceVariant)
}
