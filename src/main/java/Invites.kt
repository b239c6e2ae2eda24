/*
 * Two composables for getting people into rooms. JoinByInvite keeps three pieces of remembered
 * state: the pasted text, the last refusal and a clipboard offer. A join from the field, from
 * Enter or from the offer card goes through DeskJoins.join. On success it switches the UI to the
 * joined room with no channel chosen, clears all three and calls bump. RoomInvite builds the
 * room's link from its invite code and name, draws the link's QR bitmap when one is made, and
 * reports whether copying worked.
 */
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.tern_mobile.InviteLinkView
import uniffi.tern_mobile.SpaceView

/**
 * The chat list's way in to another room: a pasted invite link or code asks to join it (text that
 * is neither gets its refusal line, a room of the same name here gets its warning), and a link on
 * the clipboard is offered once when the window gains focus.
 */
@Composable
fun JoinByInvite(rooms: List<SpaceView>, ui: DeskUi, bump: () -> Unit) {
    var pasted by remember { mutableStateOf("") }
    var refusal by remember { mutableStateOf<String?>(null) }
    var offer by remember { mutableStateOf<Pair<String, InviteLinkView>?>(null) }
    // Pairs of each room's name and invite code here, handed to sameNameLine for both the pasted
    // link and the clipboard offer.
    val named = rooms.map { it.name to it.inviteCode }
    val focused = LocalWindowInfo.current.isWindowFocused
    // Keyed by focus, so this runs on every focus change and peeks only on a gain. On a Mac the
    // clipboard is read only until looked is set; elsewhere every focus gain reads it. A found
    // link replaces any earlier offer, and none found leaves the current one.
    LaunchedEffect(focused) {
        if (focused && !(ClipboardLook.mac && ClipboardLook.looked)) {
            ClipboardLook.looked = true
            InviteLink.peekClipboard(rooms.map { it.inviteCode })?.let { offer = it }
        }
    }
    // The trailing Unit makes the lambda return Unit instead of the Result. On failure the pasted
    // text stays, so it can be corrected under its refusal line.
    val join = { text: String ->
        DeskJoins.join(text)
            .onSuccess { ui.spaceId = it; ui.channelId = null; pasted = ""; refusal = null; offer = null; bump() }
            .onFailure { refusal = it.sentence() }
        Unit
    }
    Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Typing clears the refusal so an old error does not sit under new text; Enter joins only
        // non-blank text, like the disabled Join button.
        OutlinedTextField(
            pasted, { pasted = it; refusal = null }, Modifier.weight(1f).onEnter { if (pasted.isNotBlank()) join(pasted) },
            label = { Text("Invite link or code") }, singleLine = true,
        )
        TextButton(onClick = { join(pasted) }, enabled = pasted.isNotBlank()) { Text("Join") }
    }
    // Recomputed from the pasted text on each recomposition; a refusal, when present, is shown
    // instead of this warning.
    val warning = InviteLink.link(pasted)?.let { InviteLink.sameNameLine(it.roomName, it.code, named) }
    (refusal ?: warning)?.let {
        Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
    }
    // Joining from the card uses the clipboard text as it was copied; Not now only drops the card.
    offer?.let { (text, view) ->
        Surface(Modifier.fillMaxWidth().padding(8.dp), shape = MaterialTheme.shapes.medium, tonalElevation = 2.dp) {
            Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("Join ${view.roomName.ifBlank { "the room" }} from the link you copied?", style = MaterialTheme.typography.titleSmall)
                InviteLink.sameNameLine(view.roomName, view.code, named)?.let { Text(it, fontSize = 11.sp) }
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    Button({ join(text) }) { Text("Join") }
                    TextButton({ offer = null }) { Text("Not now") }
                }
            }
        }
    }
}

/** The open room's invite: its link, the link's QR code, and a button that copies the link. */
@Composable
fun RoomInvite(room: SpaceView) {
    val link = remember(room.inviteCode, room.name) { InviteLink.url(room.inviteCode, room.name) }
    val qr = remember(link) { Qr.bitmap(link, 240) }
    // Keyed by link, so the copy result disappears when another room's invite is shown.
    var copied by remember(link) { mutableStateOf<String?>(null) }
    Text("Invite", style = MaterialTheme.typography.titleSmall)
    SelectionContainer { Text(link, fontSize = 11.sp) }
    qr?.let { Image(it, "Invite QR code", Modifier.size(180.dp)) }
    TextButton(onClick = { copied = if (InviteLink.copy(link)) "Invite link copied" else "Could not copy the link" }) {
        Text("Copy invite link")
    }
    copied?.let { Text(it, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
}
