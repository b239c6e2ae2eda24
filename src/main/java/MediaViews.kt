import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.awt.Desktop
import java.awt.FileDialog
import java.awt.Frame
import java.io.ByteArrayOutputStream
import java.io.File
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.DataLine
import javax.sound.sampled.TargetDataLine
import kotlin.concurrent.thread
import org.jetbrains.skia.Image as SkiaImage
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.SpaceView

/** The rate voice notes are recorded at (16-bit mono). */
private const val VOICE_RATE = 16_000

/** Files picked in the system's file dialog, in the order it gives them; empty when cancelled. */
internal fun pickFiles(title: String, multiple: Boolean = false): List<File> =
    FileDialog(null as Frame?, title, FileDialog.LOAD).run {
        isMultipleMode = multiple
        isVisible = true
        files.toList().also { dispose() }
    }

/** The picture at [path], fitted (or cropped to fill with [crop]); nothing when it cannot be read. Transparency is kept. */
@Composable
fun Picture(path: String, modifier: Modifier, crop: Boolean = false) {
    val bitmap = remember(path) { runCatching { SkiaImage.makeFromEncoded(File(path).readBytes()).toComposeImageBitmap() }.getOrNull() }
        ?: return
    Image(bitmap, null, modifier, contentScale = if (crop) ContentScale.Crop else ContentScale.Fit)
}

/** The room photo [ref] in a circle [size] across; nothing when the room has none. */
@Composable
fun RoomPhoto(ref: String?, size: Dp) {
    val path = remember(ref) { ref?.let { runCatching { Desk.client.attachmentPathFor(it) }.getOrNull() } } ?: return
    Picture(path, Modifier.padding(end = 8.dp).size(size).clip(CircleShape), crop = true)
}

/** Room info's photo: shown, set from a picked picture (squared to a JPEG), cleared. */
@Composable
fun RoomPhotoSection(room: SpaceView) {
    var problem by remember(room.id) { mutableStateOf<String?>(null) }
    RoomPhoto(room.photoRef, 96.dp)
    Row {
        TextButton(onClick = {
            val file = pickFiles("Room photo").firstOrNull() ?: return@TextButton
            problem = runCatching { Desk.client.setRoomPhoto(room.id, squareJpeg(file) ?: error("That picture could not be read.")) }
                .exceptionOrNull()?.sentence()
        }) { Text("Set photo") }
        if (room.photoRef != null) {
            TextButton(onClick = { problem = runCatching { Desk.client.clearRoomPhoto(room.id) }.exceptionOrNull()?.sentence() }) { Text("Clear photo") }
        }
    }
    problem?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp) }
}

/** A size in bytes as people read it. */
private fun sizeText(bytes: Long): String = when {
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> "${bytes / 1024} KB"
    else -> "%.1f MB".format(bytes / (1024.0 * 1024.0))
}

/** Opens [m]'s file with the desktop's program for it, through a copy under its own name. */
private fun openFile(m: MessageView): Result<Unit> = runCatching {
    val copy = namedCopy(m) ?: error("The file could not be copied to open it.")
    Desktop.getDesktop().open(copy)
}

/**
 * A media message's content in its bubble: a photo, or an album's photos on its first member
 * (a click opens the viewer there, paging through the album), a sticker, a voice note's player,
 * a file's name, size and type with Open. Returns false when [m] has none (its text stands alone).
 */
@Composable
internal fun MessageMedia(m: MessageView, album: AlbumRole?, ui: DeskUi): Boolean {
    if (m.deleted || m.attachmentPath.isEmpty()) return false
    when {
        m.isSticker -> Picture(m.attachmentPath, Modifier.size(128.dp))
        m.kind == MessageKind.PHOTO -> {
            val batch = (album as? AlbumRole.First)?.group ?: listOf(m)
            val look = if (batch.size > 1) Modifier.size(120.dp) else Modifier.heightIn(max = 240.dp).widthIn(max = 320.dp)
            batch.withIndex().chunked(3).forEach { row ->
                Row(Modifier.padding(vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    row.forEach { (i, p) ->
                        Picture(p.attachmentPath, look.clickable { PhotoViewer.open(batch.map { it.attachmentPath }, i) }, crop = batch.size > 1)
                    }
                }
            }
        }
        m.kind == MessageKind.VOICE -> Row(verticalAlignment = Alignment.CenterVertically) {
            Text("🎤 %d:%02d".format(m.durationMs / 60_000, m.durationMs / 1000 % 60))
            TextButton(onClick = { VoicePlayer.play(File(m.attachmentPath)).onFailure { ui.toast = "Can't play: ${it.sentence()}" } }) { Text("Play") }
            TextButton(onClick = VoicePlayer::stop) { Text("Stop") }
        }
        m.kind == MessageKind.FILE -> Row(verticalAlignment = Alignment.CenterVertically) {
            val file = m.file
            Text("📄 ${file?.name.orEmpty().ifEmpty { "File" }} · ${sizeText(file?.size ?: 0)} · ${file?.mime.orEmpty()}")
            TextButton(onClick = { openFile(m).onFailure { ui.toast = "Can't open: ${it.sentence()}" } }) { Text("Open") }
        }
        else -> return false
    }
    return true
}

/** A voice note being recorded from the default microphone, as 16-bit mono PCM. */
private class Recording(private val line: TargetDataLine) {
    private val pcm = ByteArrayOutputStream()
    private val reader = thread(name = "voice-note") {
        val buf = ByteArray(3200)
        while (line.isOpen) line.read(buf, 0, buf.size).let { if (it > 0) pcm.write(buf, 0, it) }
    }

    /** Stops and gives what was recorded. */
    fun stop(): ByteArray {
        line.stop()
        line.close()
        reader.join()
        return pcm.toByteArray()
    }

    companion object {
        /** Starts recording, or says why it cannot: no microphone, or one that would not open. */
        fun start(): Result<Recording> = runCatching {
            val format = AudioFormat(VOICE_RATE.toFloat(), 16, 1, true, false)
            val info = DataLine.Info(TargetDataLine::class.java, format)
            if (!AudioSystem.isLineSupported(info)) error("This computer has no microphone to record from.")
            Recording((AudioSystem.getLine(info) as TargetDataLine).apply { open(format); start() })
        }
    }
}

/**
 * The composer's media actions for the open channel: Attach (files picked together go out back
 * to back, so photos form an album; photos are cleaned first), Record / Stop a voice note, and
 * Stickers.
 */
@Composable
fun MediaActions(spaceId: String, channelId: String?, ui: DeskUi, bump: () -> Unit) {
    var recording by remember { mutableStateOf<Recording?>(null) }
    var stickers by remember { mutableStateOf(false) }
    if (channelId == null) return
    TextButton(onClick = {
        for (f in pickFiles("Attach", multiple = true)) {
            Desk.attach(spaceId, channelId, f, "").onFailure { ui.toast = it.sentence() }
        }
        bump()
    }) { Text("Attach") }
    TextButton(onClick = {
        val r = recording
        if (r == null) {
            Recording.start().onSuccess { recording = it }.onFailure { ui.toast = it.sentence() }
        } else {
            recording = null
            val pcm = r.stop()
            sendVoiceNote(spaceId, channelId, Wav.encode(pcm, VOICE_RATE), pcm.size / 2 * 1000L / VOICE_RATE)
                .onSuccess { bump() }.onFailure { ui.toast = it.sentence() }
        }
    }) { Text(if (recording == null) "Record" else "Stop and send") }
    TextButton(onClick = { stickers = true }) { Text("Stickers") }
    if (stickers) StickersDialog(spaceId, channelId, ui, bump) { stickers = false }
}

/** My sticker store: pick one to send it, add a PNG, remove one. */
@Composable
private fun StickersDialog(spaceId: String, channelId: String, ui: DeskUi, bump: () -> Unit, onClose: () -> Unit) {
    var all by remember { mutableStateOf(StickerStore.all()) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Stickers") },
        text = {
            Column(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) {
                if (all.isEmpty()) Text("No stickers yet: add a PNG.")
                all.chunked(4).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        row.forEach { f ->
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Picture(f.path, Modifier.size(72.dp).clickable {
                                    sendSticker(spaceId, channelId, f).onSuccess { bump() }.onFailure { ui.toast = it.sentence() }
                                    onClose()
                                })
                                TextButton(onClick = { StickerStore.remove(f); all = StickerStore.all() }) { Text("Remove", fontSize = 11.sp) }
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val f = pickFiles("Add a sticker").firstOrNull() ?: return@TextButton
                if (StickerStore.save(f) == null) ui.toast = "That picture could not be kept as a sticker."
                all = StickerStore.all()
            }) { Text("Add PNG") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
}

/** The photo viewer any photo opens: the open photo fitted to the window, paging through its batch. */
@Composable
fun PhotoViewerDialog() {
    val photos = PhotoViewer.photos
    if (photos.isEmpty()) return
    Dialog(onDismissRequest = PhotoViewer::close, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize().padding(32.dp), shape = RoundedCornerShape(8.dp), color = Color.Black) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Picture(photos[PhotoViewer.index], Modifier.weight(1f).fillMaxWidth().padding(16.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { PhotoViewer.index-- }, enabled = PhotoViewer.index > 0) { Text("‹ Previous") }
                    Text("${PhotoViewer.index + 1} / ${photos.size}", color = Color.White)
                    TextButton(onClick = { PhotoViewer.index++ }, enabled = PhotoViewer.index < photos.size - 1) { Text("Next ›") }
                    TextButton(onClick = PhotoViewer::close) { Text("Close") }
                }
            }
        }
    }
}

/** The room header's Space Home button and its dialog. */
@Composable
fun SpaceHomeButton(spaceId: String, rev: Int, ui: DeskUi) {
    var open by remember { mutableStateOf(false) }
    TextButton(onClick = { open = true }) { Text("Space Home") }
    if (open) SpaceHomeDialog(spaceId, rev, ui) { open = false }
}

/**
 * Space Home for the room: its latest poll, one tile per channel (a click opens the channel), the
 * photo count and media grid (a click opens the viewer on the grid), and the active statuses,
 * with a photo status to post.
 */
@Composable
private fun SpaceHomeDialog(spaceId: String, rev: Int, ui: DeskUi, onClose: () -> Unit) {
    val home = remember(spaceId, rev) { Desk.home(spaceId) }
    val media = remember(spaceId, rev) { DeskMore.media(spaceId) }
    val statuses = remember(spaceId, rev) { Desk.statuses(spaceId) }
    val heading: @Composable (String) -> Unit = { Text(it, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 8.dp)) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Space Home") },
        text = {
            Column(Modifier.heightIn(max = 600.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (home == null) Text("Space Home could not be read.")
                heading("Latest poll")
                val poll = home?.latestPoll
                Text(poll?.let { "📊 ${it.question} · ${it.totalVotes} voted" + it.leader.ifEmpty { null }?.let { l -> " · leading: $l" }.orEmpty() } ?: "No poll yet.")
                heading("Channels")
                home?.channels?.forEach { c ->
                    Surface(
                        Modifier.fillMaxWidth().clickable { ui.channelId = c.id; onClose() },
                        shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.surfaceVariant,
                    ) {
                        Text("#${c.name} · ${c.messageCount} messages" + if (c.unread > 0u) " · ${c.unread} unread" else "", Modifier.padding(8.dp))
                    }
                }
                heading("Media · ${home?.photoCount ?: 0u} photos")
                media.withIndex().chunked(5).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        row.forEach { (i, p) ->
                            Picture(p.attachmentPath, Modifier.size(88.dp).clickable { PhotoViewer.open(media.map { it.attachmentPath }, i) }, crop = true)
                        }
                    }
                }
                heading("Statuses")
                if (statuses.isEmpty()) Text("No active status.")
                statuses.forEach { s ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Picture(s.attachmentPath, Modifier.padding(end = 8.dp).size(64.dp).clip(RoundedCornerShape(8.dp)), crop = true)
                        Text(s.author + s.text.ifEmpty { null }?.let { ": $it" }.orEmpty())
                    }
                }
                TextButton(onClick = {
                    val f = pickFiles("Photo status").firstOrNull() ?: return@TextButton
                    DeskMore.photoStatus(spaceId, f, "").onFailure { ui.toast = it.sentence() }
                }) { Text("Post a photo status") }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
}
