/*
 * Compose views for people and settings: a room's presence and devices, my card and contacts, and
 * this computer's preferences. MyCodeDialog shows my card with its QR code and security code. A
 * pasted card must be previewed before it can be added, since the naming row appears only while a
 * preview is held and any edit to the pasted text drops that preview. Contact changes, whether
 * made in the dialog or by ContactRow, bump a rev counter that re-reads the contact list, and
 * errors become sentences in a shared status line. SettingsDialog writes each switch straight to
 * DeskPrefs through SettingSwitch.
 */
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinoza.desk.DeskLock
import uniffi.tern_mobile.ContactTrust
import uniffi.tern_mobile.ContactView
import uniffi.tern_mobile.ScannedCard
import uniffi.tern_mobile.SpaceView

/** Room info's people part: whether someone else is here now, and the room's devices, mine marked ME. */
@Composable
fun RoomPeople(room: SpaceView) {
    // Keyed on room, so devices are re-read only when the passed room no longer equals the earlier
    // one.
    val devices = remember(room) { DeskMore.devices(room.id) }
    if (room.online) Text("● Someone is here now", color = MaterialTheme.colorScheme.primary)
    Text("Devices · ${devices.size}", color = MaterialTheme.colorScheme.onSurfaceVariant)
    devices.forEach { d ->
        val who = d.contactName.ifEmpty { d.claimedName }
        // Only devices whose trust is ME get the suffix.
        Text(if (d.trust == ContactTrust.ME) "$who · ME" else who, fontWeight = FontWeight.SemiBold)
        Text(d.fingerprint, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * My code and my contacts: my card with its security code and QR, copyable; a pasted card
 * previewed, then added under a name; the contacts, each renamed or forgotten.
 */
@Composable
fun MyCodeDialog(onClose: () -> Unit) {
    // Read once per opening of the dialog; null means the card isn't available yet.
    val me = remember { DeskMore.myCard() }
    var rev by remember { mutableIntStateOf(0) }
    // Re-read whenever rev changes after an add, rename or forget.
    val contacts = remember(rev) { DeskMore.contacts() }
    var pasted by remember { mutableStateOf("") }
    // The preview of the pasted card; the naming row and Add contact exist only while this is set.
    var scanned by remember { mutableStateOf<ScannedCard?>(null) }
    // Prefilled with the card's own name on each preview, so the user can accept it or type
    // another.
    var petname by remember { mutableStateOf("") }
    // One status line for both successes and errors, always drawn in the primary colour.
    var line by remember { mutableStateOf<String?>(null) }
    // A failed preview clears any earlier preview so an invalid card can't be added.
    val preview = {
        DeskMore.preview(pasted.trim())
            .onSuccess { scanned = it; petname = it.name; line = null }
            .onFailure { scanned = null; line = it.sentence() }
        Unit
    }
    // Sends the pasted card text again, not the preview; on success the paste and preview are
    // cleared but petname keeps its value.
    val add = {
        DeskMore.addContact(pasted.trim(), petname.trim(), null)
            .onSuccess { line = "${it.petname} added to your contacts"; pasted = ""; scanned = null; rev++ }
            .onFailure { line = it.sentence() }
        Unit
    }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("My code") },
        text = {
            Column(Modifier.width(520.dp).height(620.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (me == null) {
                    Text("Your code is not available yet.", color = MaterialTheme.colorScheme.error)
                } else {
                    Text("People add you with this card. Compare the security code with theirs when you meet.")
                    // The QR bitmap is built once per card; when Qr.bitmap gives null, no image is
                    // shown.
                    remember(me) { Qr.bitmap(me.card) }?.let { Image(it, "QR code of my card", Modifier.size(200.dp)) }
                    SelectionContainer { Text(me.card, fontSize = 12.sp) }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Security code ${me.fingerprint}", Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                        // InviteLink.copy reports whether the copy worked, and the line says
                        // which.
                        TextButton(onClick = { line = if (InviteLink.copy(me.card)) "Card copied" else "Could not copy" }) { Text("Copy card") }
                    }
                }
                HorizontalDivider()
                Text("Add a contact", style = MaterialTheme.typography.titleSmall)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        pasted, { pasted = it; scanned = null }, Modifier.weight(1f).onEnter { if (pasted.isNotBlank()) preview() },
                        label = { Text("Paste their card") }, singleLine = true,
                    )
                    TextButton(onClick = preview, enabled = pasted.isNotBlank()) { Text("Preview") }
                }
                scanned?.let { card ->
                    Text("${card.name} · security code ${card.fingerprint}")
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(
                            petname, { petname = it }, Modifier.weight(1f).onEnter { if (petname.isNotBlank()) add() },
                            label = { Text("Name them") }, singleLine = true,
                        )
                        TextButton(onClick = add, enabled = petname.isNotBlank()) { Text("Add contact") }
                    }
                }
                line?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
                HorizontalDivider()
                Text("Contacts · ${contacts.size}", style = MaterialTheme.typography.titleSmall)
                // Each row refreshes the list through rev and writes its messages to the shared
                // status line.
                contacts.forEach { c -> ContactRow(c, onChanged = { rev++ }, onLine = { line = it }) }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Done") } },
    )
}

/** One contact: its name, the name it claims and its security code; Rename and Forget. */
@Composable
private fun ContactRow(c: ContactView, onChanged: () -> Unit, onLine: (String) -> Unit) {
    // Null shows the contact; a string is the draft name being edited. Keyed on fingerprint, so
    // the draft resets when this slot shows a different contact.
    var renaming by remember(c.fingerprint) { mutableStateOf<String?>(null) }
    // The draft is trimmed; on success the row goes back to display and the list refreshes, on
    // failure the draft stays for another try.
    val rename = {
        DeskMore.renameContact(c.fingerprint, renaming.orEmpty().trim())
            .onSuccess { renaming = null; onChanged() }
            .onFailure { onLine(it.sentence()) }
        Unit
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Local copy so the delegated property can be smart-cast to non-null.
        val draft = renaming
        if (draft == null) {
            Column(Modifier.weight(1f)) {
                Text(c.petname, fontWeight = FontWeight.SemiBold)
                Text("calls themselves ${c.claimedName} · ${c.fingerprint}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The edit starts from the current name.
            TextButton(onClick = { renaming = c.petname }) { Text("Rename") }
            TextButton(onClick = {
                DeskMore.forgetContact(c.fingerprint).onSuccess { onLine("${c.petname} forgotten"); onChanged() }.onFailure { onLine(it.sentence()) }
            }) { Text("Forget") }
        } else {
            OutlinedTextField(draft, { renaming = it }, Modifier.weight(1f).onEnter(rename), label = { Text("New name") }, singleLine = true)
            TextButton(onClick = rename, enabled = draft.isNotBlank()) { Text("Save") }
            TextButton(onClick = { renaming = null }) { Text("Cancel") }
        }
    }
}

/** This computer's settings: sharing presence, hiding message text in notices, and App Lock. */
@Composable
fun SettingsDialog(onClose: () -> Unit) {
    // Local copies mirror DeskPrefs so the switches recompose when flipped.
    var share by remember { mutableStateOf(DeskPrefs.sharePresence) }
    var hide by remember { mutableStateOf(DeskPrefs.hideMessageText) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Settings") },
        text = {
            Column(Modifier.width(440.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each change is written to DeskPrefs first, then to the local state that drives
                // the switch.
                SettingSwitch("Show when I'm here", "People in my rooms see when this computer is in use.", share) {
                    DeskPrefs.sharePresence = it; share = it
                }
                SettingSwitch("Hide message text in notices", "Notices say only \"${DeskNotices.LOCKED_BODY}\".", hide) {
                    DeskPrefs.hideMessageText = it; hide = it
                }
                // Closes this dialog before opening the App Lock settings.
                TextButton(onClick = { onClose(); DeskLock.openSettings() }) { Text("App Lock…") }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Done") } },
    )
}

/** A setting's name and line beside its switch. */
@Composable
private fun SettingSwitch(name: String, line: String, on: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(name)
            Text(line, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
        Switch(checked = on, onCheckedChange = onChange)
    }
}
