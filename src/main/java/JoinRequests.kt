/*
 * Renders pending join requests as Compose cards and hands each card's Approve or Decline tap to
 * DeskJoins.approve or DeskJoins.decline. The Boolean each call returns picks the toast text,
 * which is stored in ui.toast. The caller-supplied bump is then called.
 */
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uniffi.tern_mobile.JoinRequestView

// ─── Join requests ────────────────────────────────────────────────────────────
//
// Cards for people asking to join a room: up to five are shown, each with
// its security code and Approve / Decline buttons; the rest are counted.

@Composable
fun JoinRequestCards(
    requests: List<JoinRequestView>,
    ui: DeskUi,
    bump: () -> Unit,
    // Whether each card names the space being joined.
    showRoom: Boolean = true,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // With three requests all three render; with eight, only the first five render in list
        // order and the line at the bottom reports the other three; an empty list draws nothing at
        // all.
        requests.take(5).forEach { r ->
            val who = if (r.contactName.isNotBlank()) r.contactName + " (saved contact)"
                      else DeskNotices.knockWho(r.claimedName, false)
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                tonalElevation = 2.dp,
            ) {
                Column(
                    Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // When showRoom is false the sentence ends at "join", leaving the space name
                    // to the surrounding screen.
                    Text(
                        if (showRoom) "$who wants to join ${r.spaceName}"
                        else "$who wants to join",
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // Shown in the error colour when the request carries a note.
                    if (r.approvalNote.isNotEmpty())
                        Text(r.approvalNote, color = MaterialTheme.colorScheme.error,
                             fontSize = 11.sp)
                    // The code is shown for every card regardless of the note, so the person can
                    // be checked before approving.
                    Text(
                        "Security code ${r.securityCode}. " +
                            "Approve only someone you invited: they will receive this room's " +
                            "earlier history, including stored copies of deleted messages.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp,
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        Button({
                            // The success toast reuses who, so a saved contact reads like "Ana
                            // (saved contact) can now join"; ui.toast is set before bump runs.
                            ui.toast = if (DeskJoins.approve(r)) "$who can now join" else "Could not approve"
                            bump()
                        }) { Text("Approve") }
                        TextButton({
                            ui.toast = if (DeskJoins.decline(r)) "Declined" else "Could not decline"
                            bump()
                        }) { Text("Decline") }
                    }
                }
            }
        }
        // This threshold must match the take(5) above so every request is either carded or
        // counted, never both.
        if (requests.size > 5)
            Text("+${requests.size - 5} more waiting to join",
                 color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}
