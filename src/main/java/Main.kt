import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import com.prinoza.desk.*
import com.prinoza.lock.AppLock
import java.awt.Desktop
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.system.exitProcess
import org.jetbrains.skia.Bitmap
import uniffi.tern_mobile.CallNotice
import uniffi.tern_mobile.CallPhase
import uniffi.tern_mobile.CallSnapshot
import uniffi.tern_mobile.DeskAudioKind
import uniffi.tern_mobile.DeskAudioOutcome
import uniffi.tern_mobile.MessageKind

/** The public relay. */
const val RELAY_URL = "wss://relay.example"

/** While true the window is drawn undecorated and transparent; a show request clears it. */
val windowTransparent: MutableState<Boolean> = mutableStateOf(false)

/** The theme picked from the chat list: true dark, false light; null follows the system. */
val deskDarkTheme = mutableStateOf<Boolean?>(null)

/** Build version from the `tern-version.txt` resource; "0.0.0" when it is missing or empty. */
val DESK_VERSION: String =
    run {
        val fromResource =
            runCatching {
                // The leading slash makes the resource path absolute, and a read failure becomes
                // null.
                object {}.javaClass.getResourceAsStream("/tern-version.txt")
                    ?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }?.trim()
            }.getOrNull()
        // A file holding only whitespace trims to empty and also yields "0.0.0".
        fromResource?.ifEmpty { null } ?: "0.0.0"
    }

private fun nativeName(): String {
    val os = System.getProperty("os.name").lowercase()
    return when {
        os.contains("win") -> "tern_mobile.dll"
        os.contains("mac") -> "libtern_mobile.dylib"
        else -> "libtern_mobile.so"
    }
}

fun main(args: Array<String>) {
    // Point JNA at the first directory that holds the native library: the Compose
    // resources directory when packaged, otherwise the local build outputs.
    val here = File(".").absoluteFile
    val lib = nativeName()
    val candidates =
        listOf(
            System.getProperty("compose.application.resources.dir")?.let { File(it, lib) },
            File(here, lib),
            File(here, "../../target/x86_64-pc-windows-msvc/release/$lib"),
            File(here, "../../../target/x86_64-pc-windows-msvc/release/$lib"),
            File(here, "../../target/release/$lib"),
            File(here, "../../../target/release/$lib"),
            File(here, "../../target/aarch64-apple-darwin/release/$lib"),
        ).filterNotNull()
    // Candidates are tried in list order, so the packaged resources directory wins over the build
    // outputs; when none exists, jna.library.path is left as it was.
    val probe = candidates.firstOrNull { it.exists() }
    if (probe != null) {
        // JNA takes a directory rather than a file, and canonicalPath resolves the ".." segments.
        System.setProperty("jna.library.path", probe.parentFile.canonicalPath)
    }

    // Installer actions run before any window opens; a returned code ends the process.
    DeskInstall.probe(args)?.let { code -> exitProcess(code) }
    // Headless smoke path: run the smoke test and exit with 0 on success, 1 on failure.
    if (args.contains("--smoke")) {
        SmokeOutput.utf8Console()
        exitProcess(
            if (runCatching { deskSmoke() }
                    .onFailure { System.err.println("SMOKE_FAILED ${it.message}") }
                    .isSuccess
            ) {
                0
            } else {
                1
            },
        )
    }
    // Install step at launch: when it reports that it handled the launch, the process exits.
    if (DeskInstall.atLaunch()) exitProcess(0)

    deskRun()
}

/**
 * Drives the desk client through each feature in a fresh identity: room and photo,
 * the incoming-call overlay, photo privacy, a real file and its open copy, reactions
 * and pins, calls and sound devices, a voice note, a sticker, a three-photo album,
 * the share check, the call engine, the absent agent surfaces, the app lock and the
 * install plan, ending in the "SMOKE_OK" marker.
 */
private fun deskSmoke() {
    // A new temporary directory on every run means the client starts with no prior identity or
    // rooms.
    val dir = java.nio.file.Files.createTempDirectory("terndesk-smoke").toString()
    Desk.start(dir)
    // The result is held and only unwrapped with `getOrThrow` after the album check, so a failure
    // here is raised there.
    val share = ShareSmoke.take(ShareSmoke.of(Desk.client))
    Desk.client.setup("smoke")
    val space = Desk.client.createSpace("Smoke")
    val echo = Desk.client.sendMessage(space.spaceId, "hello desk")
    check(echo.body == "hello desk") { "echo mismatch" }
    val channel = Desk.channels(space.spaceId).first()
    val reply = Desk.client.sendReplyIn(space.spaceId, channel.id, "and back", echo.id)
    check(reply.quoted?.messageId == echo.id) { "reply not quoted" }
    // A room photo: squared to a JPEG, stored on the room, shown on the row, then
    // cleared again.
    val roomPhotoFile = File.createTempFile("smoke-photo", ".png")
    val src = BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB)
    src.createGraphics().apply { color = java.awt.Color(14, 124, 139); fillRect(0, 0, 120, 80); dispose() }
    ImageIO.write(src, "png", roomPhotoFile)
    val roomJpeg = squareJpeg(roomPhotoFile)
    check(roomJpeg != null) { "room photo: squareJpeg returned null" }
    Desk.client.setRoomPhoto(space.spaceId, roomJpeg)
    val photoRef = Desk.client.spaces()
        .first { it.id == space.spaceId }.photoRef
    check(photoRef != null) { "room photo not on the row" }
    // The photo's bytes are held locally under its ref.
    check(Desk.client.attachmentPathFor(photoRef) != null) { "room photo bytes not held" }
    Desk.client.clearRoomPhoto(space.spaceId)
    check(Desk.client.spaces().first { it.id == space.spaceId }.photoRef == null) {
        "room photo not cleared"
    }
    println("   room photo: set, shown on the row, cleared (${roomJpeg.size} bytes)")
    // The incoming call draws its Accept and Decline buttons over the chat.
    val ringingCall = Desk.client.callSnapshot().copy(
        phase = CallPhase.RINGING, spaceId = space.spaceId, peerName = "Smoke caller",
        minimized = false, held = false, notice = CallNotice.NONE,
    )
    check(drawnInSmoke(ringingCall, 0x2E7D32)) { "incoming call: the Accept button is not drawn" }
    check(drawnInSmoke(ringingCall, 0xB3261E)) { "incoming call: the Decline button is not drawn" }
    // Clearing the forced snapshot means the call checks below read the live call state, not the
    // ringing one drawn above.
    DeskCalls.forceSnapshotForTest(null)
    println("   incoming call: Accept and Decline are drawn over the chat")
    val baseJpeg = ByteArrayOutputStream().also { out ->
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", out)
    }.toByteArray()
    // A real TIFF IFD0 with the orientation tag, followed by a location string the
    // clean must drop.
    val tiff = byteArrayOf(
        0x4D, 0x4D, 0x00, 0x2A,          // big-endian magic
        0, 0, 0, 8,                      // IFD0 at offset 8
        0, 1,                            // one tag: the orientation tag
        0x01, 0x12, 0x00, 0x03,          // tag id 274, short
        0, 0, 0, 1,                      // one value, inline
        0x00, 0x06, 0, 0,                // orientation 6 (rotate 90) + padding
        0, 0, 0, 0, 0, 0,                // no further IFD + padding
    ) + "GPSLatitude 51.5".toByteArray(Charsets.UTF_8)
    val payload = "Exif".toByteArray(Charsets.UTF_8) + byteArrayOf(0, 0) + tiff
    // The APP1 length counts its own two bytes.
    val segmentLength = payload.size + 2
    // Worked size: the TIFF block is 28 bytes plus the 16-byte location string, so 44. The payload
    // is 6 + 44 = 50, and the length is 52, written high byte first as 0x00, 0x34.
    val segment = byteArrayOf(
        0xFF.toByte(), 0xE1.toByte(), (segmentLength shr 8).toByte(), (segmentLength and 0xff).toByte(),
    ) + payload
    // A JPEG opens with the two-byte SOI marker, so the APP1 segment is spliced in right after it,
    // where readers look for Exif.
    val exifed = byteArrayOf(baseJpeg[0], baseJpeg[1]) +
        segment + baseJpeg.copyOfRange(2, baseJpeg.size)
    val exifFile = File.createTempFile("smoke-exif", ".jpg")
    exifFile.writeBytes(exifed)
    check(PhotoClean.jpegOrientation(exifed) == 6) { "orientation not read" }
    val cleaned = PhotoClean.clean(exifFile, "image/jpeg")
    check(cleaned != null) { "photo clean failed" }
    // The clean must drop the metadata and apply the orientation once:
    // 40x20 with rotate-90 comes out 20 wide, 40 tall.
    val cleanedText = String(cleaned, Charsets.ISO_8859_1)
    check(!cleanedText.contains("Exif") && !cleanedText.contains("GPSLatitude")) {
        "metadata survived the clean"
    }
    val prepared = ImageIO.read(cleaned.inputStream())
    check(prepared.width == 20 && prepared.height == 40) {
        "not turned upright: ${prepared.width}x${prepared.height}"
    }
    println("   photo privacy: metadata stripped, orientation applied")
    // A real file: sent, read back byte for byte, opened through a named copy that
    // is then removed.
    val doc = "%PDF-1.7\n".toByteArray() + ByteArray(40_000) { (it % 251).toByte() } +
        "\n%%EOF\n".toByteArray()
    val srcDir = java.nio.file.Files.createTempDirectory("smoke-file").toFile()
    // The name has spaces and parentheses so that the checks below show it survives intact into
    // both the file info and the open copy.
    val srcFile = File(srcDir, "Lease (final).pdf")
    srcFile.writeBytes(doc)
    // With `cleanPhoto = false` the bytes go out as written, which the byte-for-byte compare below
    // relies on.
    Desk.attach(space.spaceId, channel.id, srcFile, "", cleanPhoto = false).getOrThrow()
    val row = Desk.messages(space.spaceId, channel.id).lastOrNull { it.kind == MessageKind.FILE }
        ?: error("file message missing")
    val info = checkNotNull(row.file) { "file info missing" }
    check(info.name == "Lease (final).pdf" && info.size == doc.size.toLong() &&
        info.mime == "application/pdf") { "file read back as $info" }
    check(File(row.attachmentPath).readBytes().contentEquals(doc)) {
        "file bytes differ"
    }
    val copyFile = checkNotNull(namedCopy(row)) { "open copy not made" }
    check(copyFile.name == "Lease (final).pdf") { "open copy lost the name" }
    // Exactly one copy must be reported removed for the one id, and the file itself must be gone.
    check(DeskFileCopies.remove(DeskFileCopies.root(), listOf(row.id)) == 1 && !copyFile.exists()) {
        "open copy not removed"
    }
    println(
        "   file: sent and read back (${info.name}, ${info.size} bytes, ${info.mime}); " +
            "open copy made and removed"
    )
    val emoji = "\uD83D\uDC4D"
    Desk.client.toggleReactionIn(space.spaceId, channel.id, echo.id, emoji)
    Desk.client.pinMessage(space.spaceId, channel.id, echo.id)
    // The pin and the reaction must both be on the same echoed message.
    check(Desk.messages(space.spaceId, channel.id)
        .any { it.id == echo.id && it.pinned && it.reactions.any { r -> r.emoji == emoji } }
    ) { "pin/react lost" }
    paritySmoke(space.spaceId, channel.id)
    notifySmoke(space.spaceId, channel.id)
    check(Desk.client.agentDelegate(space.spaceId).allowed) { "agent delegate refused" }
    // The call list reads back with a readable outcome line for every record, and
    // the missed count never fails.
    val calls = Desk.client.calls()
    check(CallsSeen.missedCount(calls) >= 0 &&
        calls.all { callOutcomeLine(it).isNotBlank() }
    ) { "call list rows unreadable" }
    println("   calls list: ${calls.size} records, read without error")
    DeskCalls.note("SMOKE diagnostics line")
    val diag = Desk.client.callDiagnostics()
    check(diag.any { it.contains("SMOKE diagnostics line") }) {
        "call diagnostics did not report the noted line"
    }
    println("   call diagnostics: ${diag.size} lines, the noted line present")
    // Sound devices: with devices listed, an unknown microphone is refused; with
    // none listed, a reason must be given.
    if (Desk.client.deskCallsAvailable() && Desk.client.deskCallsStart()) {
        val devices = Desk.client.deskAudioDevices()
        val unknownPick = Desk.client.deskAudioChoose(
            DeskAudioKind.MICROPHONE, "{tern-smoke-no-such-device}",
        )
        if (devices.available) {
            check(unknownPick is DeskAudioOutcome.NotFound) {
                "sound devices: an unknown microphone was not refused ($unknownPick)"
            }
            println(
                "   sound devices: ${devices.microphones.size} microphone(s), " +
                    "${devices.speakers.size} speaker(s) listed; an unknown device is refused"
            )
        } else {
            check(devices.note.isNotBlank()) { "sound devices: unavailable without a reason" }
            println("   sound devices: none listed (${devices.note})")
        }
    }
    // A 1.5 s voice note: a 440 Hz tone as 16-bit little-endian PCM in WAV, read
    // back as a VOICE message with its duration.
    val rate = 16_000
    // 16_000 * 3 / 2 = 24_000 samples at two bytes each gives a 48_000-byte buffer. That is 1.5 s,
    // which is the 1500 ms passed with the note and checked on read-back.
    val samples = rate * 3 / 2 // 1.5 s
    val pcm = ByteArray(samples * 2).also { out ->
        for (i in 0 until samples) {
            // An amplitude of 8000 stays well inside the 16-bit range of -32768..32767, so no
            // sample clips.
            val v = (Math.sin(2 * Math.PI * 440.0 * i / rate) * 8000).toInt()
            out[2 * i] = (v and 0xff).toByte()
            // `shr` and `and` are infix calls of equal precedence evaluated left to right, so this
            // is `(v shr 8) and 0xff`; the shift keeps the sign, and the mask keeps the
            // two's-complement high byte of negative samples.
            out[2 * i + 1] = (v shr 8 and 0xff).toByte()
        }
    }
    val note = sendVoiceNote(space.spaceId, channel.id, Wav.encode(pcm, rate), 1500).getOrThrow()
    val voiceRow = Desk.messages(space.spaceId, channel.id).firstOrNull { it.id == note.id }
        ?: error("voice note not in the channel")
    check(voiceRow.kind == MessageKind.VOICE && voiceRow.durationMs == 1500L)
        { "voice note read back as ${voiceRow.kind} ${voiceRow.durationMs} ms" }
    check(voiceRow.attachmentPath.isNotEmpty() && File(voiceRow.attachmentPath).exists()) {
        "voice note bytes not held"
    }
    // The held bytes decode back to the note's samples at its rate, as the in-app
    // player reads them.
    val played = VoicePlayer.decode(File(voiceRow.attachmentPath))
    check(played.rate == rate && played.samples.size == samples)
        { "voice note decoded to ${played.samples.size} samples at ${played.rate} Hz" }
    println("   voice note: WAV sent, read back as a 1.5 s voice message, decodes for the in-app player")
    // A transparent PNG sent as a sticker reads back as a sticker that keeps its alpha.
    val drawn = File.createTempFile("smoke-sticker", ".png").also {
        // ARGB with a filled oval leaves the corners fully transparent, so the read-back has real
        // alpha to keep.
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB)
        img.createGraphics().apply {
            color = java.awt.Color(0xFF, 0x8C, 0x00); fillOval(8, 8, 48, 48); dispose()
        }
        ImageIO.write(img, "png", it)
    }
    val sticker = sendSticker(space.spaceId, channel.id, drawn).getOrThrow()
    val stickerRow = Desk.messages(space.spaceId, channel.id).firstOrNull { it.id == sticker.id }
        ?: error("sticker not in the channel")
    check(stickerRow.isSticker) { "sticker read back as ${stickerRow.kind} ${stickerRow.attachmentPath}" }
    // `hasAlpha` on the decoded image shows the stored sticker kept an alpha channel.
    check(ImageIO.read(File(stickerRow.attachmentPath)).colorModel.hasAlpha())
        { "sticker lost its transparency" }
    println("   sticker: sent, read back as a sticker with its transparency")
    // Album: three consecutive photos group into one display cell.
    val jpeg = ByteArrayOutputStream().let { out ->
        ImageIO.write(BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", out)
        out.toByteArray()
    }
    val ids = (1..3).map {
        // The three photos are sent back to back with nothing between them, which is what makes
        // them consecutive for grouping.
        Desk.client.sendAttachmentIn(space.spaceId, channel.id, "image/jpeg", jpeg, 0L).id
    }
    val roles = buildAlbums(Desk.messages(space.spaceId, channel.id))
    // The first photo carries the group. The other two must be plain members, and the group's ids
    // must keep send order.
    val first = roles[ids[0]] as? AlbumRole.First ?: error("three photos in a row did not form an album")
    check(
        first.group.map { it.id } == ids &&
            ids.drop(1).all { roles[it] == AlbumRole.Member }
    ) { "album grouping wrong" }
    println("   album: three photos grouped into one grid")
    println(share.getOrThrow())
    // The call engine self-test: a call pass minted from the relay, then a connect to
    // the call server with it. Skipped when TERN_SMOKE_OFFLINE is 1.
    if (System.getenv("TERN_SMOKE_OFFLINE") != "1") {
        // The first six characters of a random UUID keep the call id short and distinct per run.
        val callId = "selftest-smoke-" + java.util.UUID.randomUUID().toString().take(6)
        val (token, alias) = DeskSelfTest.fetchToken("selftest:$callId", callId, "Smoke")
            ?: error("self-test: relay /sfu/token unreachable")
        val reply2 = DeskSelfTest.sfuHandshake(token, alias)
        check(reply2.startsWith("OK")) { "self-test: call server refused: $reply2" }
        println("   call engine test: pass minted, call server connected ($reply2)")
    }
    // Agent surfaces: switched off, not listed, and not in what the Tern window
    // actually drew for the chat list and Room info.
    check(!DeskSurfaces.agentFeatures) { "agent surfaces are switched on in this build (DeskSurfaces.agentFeatures)" }
    val entry = DeskSurfaces.chatListActions()
    check("Agents" !in entry && !DeskSurfaces.roomInfoHouseholdBoard()) {
        "an agent entry is listed: $entry"
    }
    val drawnList = RenderedText.of(1400, 900) {
        ChatListActionsMenu(
            user = session(), onOpenProfile = {}, onOpenDevices = {}, onOpenSettings = {},
            onOpenCalls = {}, onOpenTasks = {}, onOpenBackend = {}, onToggleTheme = {},
            onSignOut = {},
        )
    }
    val liveRoom = Desk.rooms().first { it.id == space.spaceId }
    val drawnPanel = RenderedText.of(400, 900) {
        MaterialTheme(colorScheme = darkColorScheme()) { RoomInfoContent(liveRoom) }
    }
    check(drawnList.containsAll(entry)) {
        "the chat list did not draw its actions $entry (drew ${drawnList.take(30)})"
    }
    check("Room info" in drawnPanel) {
        "Room info was not drawn (drew ${drawnPanel.take(30)})"
    }
    // An agent label fails the check if it appears in either drawn surface.
    val drawnAgent = DeskSurfaces.agentLabels.filter { it in drawnList || it in drawnPanel }
    check(drawnAgent.isEmpty()) {
        "an agent surface is drawn in the Tern window: $drawnAgent"
    }
    // An adult claim opens the lane, and the core has no reasoning transport.
    val ageClaim = Desk.client.ageClaimRecord(space.spaceId, "18+", "credential:smoke-issuer", 1u)
    check(ageClaim.laneOpen) { "adult claim did not open the lane" }
    val mandate = Desk.client.mandatePreview(
        spaceId = space.spaceId, goal = "Smoke check: is there a reasoning transport in this build?",
        classes = emptyList(), sourceRefs = emptyList(), standing = false)
    check(!mandate.transportAvailable) {
        "this core can reach the cloud AI gateway (built with the bedrock feature and a gateway address)"
    }
    println(SmokeOutput.marker(
        "AGENT_SURFACES_ABSENT chat list: ${entry.joinToString("/")}; room info: no " +
            "household board; core: no reasoning transport"))
    // App lock: the state machine on a test clock, then the owner check and the
    // session lock as this host reports them.
    var lockClock = 0L
    // The clock lambda reads `lockClock` on every call, so advancing that variable moves the
    // lock's time with no real waiting.
    val lock = AppLock(clock = { lockClock }, sessionHadProgress = true,
        idleTimeoutMs = 5 * 60_000L)
    check(lock.locked) { "app lock: an enabled lock must start locked" }
    lock.unlocked()
    // The idle timeout is 300_000 ms. At 240_000 ms it must not lock, and one more minute reaches
    // exactly 300_000 ms, which must lock.
    lockClock += 4 * 60_000L
    check(!lock.checkIdle()) { "app lock: locked before the idle time" }
    lockClock += 60_000L
    check(lock.checkIdle()) { "app lock: idle did not lock" }
    check(lock.surface(callActive = true) == com.prinoza.lock.LockSurface.CALL_ONLY) {
        "app lock: a call must show alone while locked"
    }
    // A refused disable must return false and also leave the lock enabled.
    check(!lock.disable(ownerOk = false) && lock.enabled) { "app lock: turned off without the owner check" }
    // After an unlock, the screen going off locks again.
    lock.unlocked()
    lock.onScreenOff()
    check(lock.locked) { "app lock: session lock did not lock" }
    val (lockMethod, lockReason) = DeskLock.detectNow()
    println(
        "   app lock: state machine ok; owner check here = $lockMethod" +
            (if (lockReason.isNotEmpty()) " ($lockReason)" else "") +
            "; session reads locked = ${DeskLock.sessionLockedNow()}"
    )
    // The install plan and the zip-slip guard, computed without installing anything;
    // the install folder must be left as it was.
    val root = DeskInstall.appRoot()
    val plan = DeskInstall.places().let { p ->
        val before = snapshotOfPlaces(p)
        val version = root?.let(DeskInstall::imageVersion)
        val installed = p?.let { DeskInstall.imageVersion(it.installDir) }
        // With no install places this is false rather than a lookup on null.
        val asked = p != null && DeskInstall.dontAsk(p)
        // Neither started by the installer nor headless, so the plan reflects what a user's launch
        // would be offered.
        val plan = DeskInstall.decide(
            DeskInstall.isWindows(), root, p,
            version, installed, asked, launchedByInstaller = false, headless = false,
        )
        val line = DeskInstall.planLine(plan, root, p)
        check(snapshotOfPlaces(p) == before) { "the install plan changed the install folder" }
        check(
            DeskInstall.zipProblems(listOf("Tern/Tern.exe", "Tern/app/Tern.cfg", "Tern/../evil.exe"))
                != null,
        ) { "a zip-slip entry was not refused" }
        // On Windows the running image's version must match the jar's.
        if (DeskInstall.isWindows() && root != null) {
            val imageVersion = DeskInstall.imageVersion(root)
            check(imageVersion == DESK_VERSION) {
                "app\\Tern.cfg says $imageVersion, the jar $DESK_VERSION"
            }
        }
        line
    }
    println("   $plan (nothing installed)")
    // A jar without its version resource reports 0.0.0, which the update gate
    // would always see as outdated.
    check(DESK_VERSION != "0.0.0") {
        "the jar carries no version resource; the update gate would demand an update forever"
    }
    println(SmokeOutput.marker("SMOKE_OK v${DESK_VERSION}"))
}

/**
 * One line telling what the update download is doing: nothing while idle,
 * progress while running, and the result once verified, restarting or refused.
 */
@Composable
private fun DownloadStatus(dl: DeskUpdate.Download) {
    // Only Refused uses the error colour; the other states share one small style.
    when (dl) {
        // Idle draws nothing, so the status takes no space until a download starts.
        DeskUpdate.Download.Idle -> {}
        is DeskUpdate.Download.Running ->
            Text(
                "Downloading and checking the file…",
                style = MaterialTheme.typography.bodySmall,
            )
        is DeskUpdate.Download.Verified ->
            Text(
                "Verified (SHA-256 ${dl.sha256.take(12)}…) and saved as " +
                    "${dl.file.path}. Quit Tern, unzip it over the app, " +
                    "and open it again; your rooms and history stay.",
                style = MaterialTheme.typography.bodySmall,
            )
        is DeskUpdate.Download.Restarting ->
            Text(
                "Tern ${dl.version} checked against downloads.example and " +
                    "unpacked. Restarting Tern to finish; your rooms and " +
                    "history stay.",
                style = MaterialTheme.typography.bodySmall,
            )
        is DeskUpdate.Download.Refused ->
            Text(
                dl.why,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
    }
}

/**
 * The startup notice about the last update, installed or failed, with a
 * control to dismiss it.
 */
@Composable
private fun UpdateNoticeLine(n: DeskInstall.UpdateNotice) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Text in each branch takes weight 1f, so it fills the width left over and wraps
        // there. An Updated notice with a blank backup drops the sentence about the previous
        // version. Failed names DESK_VERSION, which reads 0.0.0 when the jar carries no version
        // resource.
        when (n) {
            is DeskInstall.UpdateNotice.Updated ->
                Text(
                    "Updated to Tern ${n.version}." +
                        (if (n.backup.isNotBlank()) " The previous version is kept in ${n.backup}." else ""),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall,
                )
            is DeskInstall.UpdateNotice.Failed ->
                Text(
                    "The update did not install: ${n.why}. You are still on" +
                        " Tern $DESK_VERSION, and it works as before.",
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
        }
        // Placed after the weighted text, the button keeps its natural width at the row's end.
        TextButton(onClick = { dismissUpdateNotice() }) { Text("Dismiss") }
    }
}

@Composable
private fun UpdateRequiredPane(info: DeskUpdate.Info) {
    val refusal = DeskUpdate.refusal(info)
    val dl = DeskUpdate.download.value
    // Tern updates itself and restarts when the update isn't refused and an
    // in-place root is available; otherwise the user installs the download.
    val inPlace = refusal == null && DeskUpdate.inPlaceRoot() != null
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Update Tern", style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(12.dp))
        Text(
            DeskUpdate.securityLine(info) +
                " Tern needs the update before you go on. " +
                if (inPlace)
                    "Tern updates itself and restarts; your rooms and history stay."
                else
                    "Download it, replace the app, and open it again; your rooms and history stay.",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // While a refusal is present, no download controls are offered; the only action clears
        // DeskUpdate.refused.
        if (refusal != null) {
            Text(refusal, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
            Spacer(Modifier.height(12.dp))
            Button(onClick = { DeskUpdate.refused = false }) { Text("Sign in anyway (not recommended)") }
        } else {
            // Running and Restarting show status only, with no button, so a second fetch can't be
            // started from here while one is underway.
            when (dl) {
                is DeskUpdate.Download.Running, is DeskUpdate.Download.Restarting -> DownloadStatus(dl)
                is DeskUpdate.Download.Verified -> {
                    DownloadStatus(dl)
                    Spacer(Modifier.height(12.dp))
                    // remember(dl) keeps one click handler per verified download. runCatching
                    // swallows failures from Desktop, such as an unsupported desktop or a missing
                    // folder, so the click does nothing instead of throwing.
                    val openFolder = remember(dl) { { runCatching { Desktop.getDesktop().open(dl.file.parentFile) }; Unit } }
                    Button(onClick = openFolder) { Text("Show the download") }
                }
                else -> {
                    // A refused download shows why, then falls through to the same fetch button so
                    // the user can retry.
                    if (dl is DeskUpdate.Download.Refused) {
                        DownloadStatus(dl)
                        Spacer(Modifier.height(12.dp))
                    }
                    // Keyed on info so the handler always fetches the version currently shown.
                    val fetch = remember(info) { { DeskUpdate.fetchAndVerify(info) } }
                    Button(onClick = fetch) {
                        Text(
                            if (inPlace) "Update to ${info.latest} - restarts Tern"
                            else "Download Tern ${info.latest} (checked against updates.example)"
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Text("You are on $DESK_VERSION.", style = MaterialTheme.typography.bodySmall)
    }
}

// About dialog for the desktop app: version and install status, plus the install controls.
@Composable
private fun DeskAboutDialog(onClose: () -> Unit) {
    // These lookups run once per dialog, not on every recomposition.
    val root = remember { DeskInstall.appRoot() }
    val places = remember { DeskInstall.places() }
    val isWin = remember { DeskInstall.isWindows() }
    // This is true only when the app runs from the per-user install directory. That hides the
    // install button and picks the "Installed" text.
    val alreadyInstalled = root != null && places != null &&
        DeskInstall.samePath(root, places.installDir)
    val installMessage = remember { mutableStateOf<String?>(null) }
    val installing = remember { mutableStateOf(false) }
    val u = DeskUpdate.state.value

    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("About Tern") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Tern $DESK_VERSION", style = MaterialTheme.typography.titleMedium)
                Text(
                    when {
                        // root == null goes first so the branches below can use root.path. This
                        // also covers a development build that has install places.
                        root == null ->
                            "Running from a development build (not a packaged app)."
                        alreadyInstalled ->
                            "Installed for this user in ${root.path}. The Start-menu and " +
                                "desktop shortcuts open it. Updates install themselves and " +
                                "restart Tern; the previous version is kept beside it as Tern.old."
                        isWin && places != null ->
                            "Running from ${root.path} - not installed. Installed, Tern lives " +
                                "in ${places.installDir.path} with Start-menu and desktop " +
                                "shortcuts, and updates install themselves."
                        else -> "Running from ${root.path}."
                    },
                    style = MaterialTheme.typography.bodyMedium,
                )
                // An empty data dir leaves this line out.
                if (DESK_DATA_DIR.isNotEmpty()) {
                    Text(
                        "Your rooms and messages are kept in $DESK_DATA_DIR, apart from the " +
                            "app; installing or updating does not touch them.",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Text(
                    when {
                        // The null check must come before u.available. u stays null until an
                        // update check answers.
                        u == null -> "No update check has answered yet."
                        u.available -> "Tern ${u.latest} is available."
                        else -> "This is the latest version (${u.latest} on updates.example)."
                    },
                    style = MaterialTheme.typography.bodySmall,
                )
                installMessage.value?.let {
                    Text(it, style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error)
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
        dismissButton = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Install is offered only on Windows, from a packaged build with known install
                // places, and not when already running from the install dir.
                if (isWin && root != null && places != null && !alreadyInstalled) {
                    // Pressing it clears any earlier error and disables the button, so repeated
                    // clicks cannot start a second install. As at launch, the installed Tern is
                    // started and this copy closes; otherwise why not is shown.
                    TextButton(
                        onClick = {
                            installing.value = true
                            installMessage.value = null
                            Thread {
                                val r = DeskInstall.install(root, places)
                                if (r.ok && DeskInstall.launch(File(r.target, DeskInstall.EXE))) exitProcess(0)
                                installMessage.value = r.message
                                installing.value = false
                            }.start()
                        },
                        enabled = !installing.value,
                    ) { Text(if (installing.value) "Installing..." else "Install Tern") }
                }
                TextButton(
                    onClick = { DeskUpdate.openLanding() },
                ) { Text("updates.example") }
            }
        },
    )
}

/**
 * Desktop entry: resolves the data folder, makes sure only one copy runs per
 * user, starts the services and opens the window.
 */
private fun deskRun() {
    val os = System.getProperty("os.name").lowercase()
    val base = when {
        // If APPDATA is unset, fall back to the home folder.
        os.contains("win") ->
            File(System.getenv("APPDATA") ?: System.getProperty("user.home"), "tern-desk")
        os.contains("mac") ->
            File(System.getProperty("user.home"), "Library/Application Support/tern-desk")
        else -> File(System.getProperty("user.home"), ".tern-desk")
    }
    val dir = base.absolutePath
    DESK_DATA_DIR = dir
    // The mkdirs result is ignored; an existing folder is fine.
    File(dir).mkdirs()

    // One Tern per user: claim this user's data folder before reading anything.
    AppInstance.onShow = {
        java.awt.EventQueue.invokeLater {
            // Clearing it makes the window decorated and opaque again on the next recomposition;
            // any failure is dropped so a show request can't break the event thread.
            try { windowTransparent.value = false } catch (_: Throwable) {}
            DeskWindow.front()
        }
    }
    // Claim the folder before Desk.start or any prefs read, so a second copy exits with 0 before
    // it touches shared data.
    if (!AppInstance.claim(dir)) {
        System.err.println("Tern is already open for this user ($dir)" +
                (if (AppInstance.knocked) " and was asked to come forward" else "") +
                ". This copy is closing.")
        // When the running copy was not asked to come forward, tell the user
        // before closing.
        if (!AppInstance.knocked) {
            try {
                javax.swing.JOptionPane.showMessageDialog(
                    null,
                    "Tern is already open. Switch to its window, or quit it before you open Tern again.",
                    "Tern",
                    javax.swing.JOptionPane.INFORMATION_MESSAGE
                )
            } catch (_: Throwable) {
                // A session without a screen can't show it; stderr above is all there is.
            }
        }
        exitProcess(0)
    }

    // Sweep leftover file copies now, and again on the way out.
    DeskFileCopies.sweep(DeskFileCopies.root())
    // The hook swallows every failure so a sweep error never disturbs shutdown.
    Runtime.getRuntime().addShutdownHook(Thread { try { DeskFileCopies.sweep(DeskFileCopies.root()) } catch (_: Throwable) {} })

    // On Windows, show the result a previous install left behind as the update notice.
    if (DeskInstall.isWindows()) {
        // When places() is null the notice is cleared to null rather than kept.
        DeskUpdate.notice.value = DeskInstall.places()?.let { DeskInstall.consumeResult(it) }
    }

    Desk.start(dir)
    DeskLock.attach("desk", "Tern")
    // Bring the notification prefs in line with whether a lock is set.
    DeskPrefs.migrateNotificationsForLock(DeskLock.enabled)
    // Restore an update the user already chose to skip; empty means none.
    DeskUpdate.dismissed.value = DeskPrefs.updateNotNow.ifEmpty { null }
    DeskSync.onSpaceChanged = Notify::spaceChanged
    DeskLock.onEnabled = { Lock.persistNow() }
    Notify.prime(Desk.rooms())
    DeskSync.attach("wss://sync.service.example")

    // Report app hide/unhide to presence.
    try {
        // getDesktop throws where AWT desktop support is missing; that is caught below and
        // presence simply isn't updated.
        val desktop = Desktop.getDesktop()
        if (desktop.isSupported(Desktop.Action.APP_EVENT_HIDDEN)) {
            desktop.addAppEventListener(object : java.awt.desktop.AppHiddenListener {
                override fun appHidden(e: java.awt.desktop.AppHiddenEvent) { DeskPresence.hidden = true }
                override fun appUnhidden(e: java.awt.desktop.AppHiddenEvent) { DeskPresence.hidden = false }
            })
        }
    } catch (_: Throwable) {}

    application {
        val win = rememberWindowState(width = 1400.dp, height = 900.dp)

        Window(
            onCloseRequest = ::exitApplication,
            state = win,
            title = "Tern",
            icon = painterResource("tern-logo.png"),
            undecorated = windowTransparent.value,
            transparent = windowTransparent.value,
        ) {
            // The window comes forward for notice clicks and second launches, and tells the
            // notices its focus and presence its minimizing.
            LaunchedEffect(Unit) {
                DeskWindow.front = {
                    java.awt.EventQueue.invokeLater { win.isMinimized = false; window.toFront(); window.requestFocus() }
                }
                Notify.windowFocused = { window.isFocused }
                window.addWindowFocusListener(object : java.awt.event.WindowAdapter() {
                    // The user is back: the notices pending in the tray are withdrawn.
                    override fun windowGainedFocus(e: java.awt.event.WindowEvent) = Notify.withdrawAll()
                })
            }
            // Read here, not inside SideEffect, so that minimizing recomposes and reaches presence.
            win.isMinimized.let { minimized -> SideEffect { DeskPresence.minimized = minimized } }
            LaunchedEffect(Unit) { DeskPresence.beatLoop() }
            DeskTheme {
                var skew by remember { mutableStateOf(false) }
                // skew starts false, so App is composed first and is swapped for
                // StaleLibraryScreen only if the check returns true.
                LaunchedEffect(Unit) { skew = MessengerEmbeddedLibrary.staleNativeLibrarySkew() }
                if (skew) {
                    StaleLibraryScreen(
                        onClose = { exitProcess(0) },
                    )
                } else {
                    App()
                }
            }
        }
    }
}

/** The app's Material 3 theme, following the system's dark mode. */
@Composable
fun DeskTheme(content: @Composable () -> Unit) {
    val dark = deskDarkTheme.value ?: isSystemInDarkTheme()
    val scheme = if (dark) darkColorScheme(
        primary = androidx.compose.ui.graphics.Color(0xFF4FC7D6),
        onPrimary = androidx.compose.ui.graphics.Color(0xFF032226),
        primaryContainer = androidx.compose.ui.graphics.Color(0xFF12333A),
        onPrimaryContainer = androidx.compose.ui.graphics.Color(0xFFD6F4F8),
        background = androidx.compose.ui.graphics.Color(0xFF0B0F11),
        surface = androidx.compose.ui.graphics.Color(0xFF0F1519),
        surfaceVariant = androidx.compose.ui.graphics.Color(0xFF161D22)
    ) else lightColorScheme(
        primary = androidx.compose.ui.graphics.Color(0xFF0E7C8B),
        onPrimary = androidx.compose.ui.graphics.Color.White,
        primaryContainer = androidx.compose.ui.graphics.Color(0xFFE3F4F6),
        onPrimaryContainer = androidx.compose.ui.graphics.Color(0xFF07333A),
        background = androidx.compose.ui.graphics.Color(0xFFF6F8F8),
        surface = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
        surfaceVariant = androidx.compose.ui.graphics.Color(0xFFF0F3F3)
    )
    MaterialTheme(colorScheme = scheme, content = content)
}

// Desk-owned state directory.
var DESK_DATA_DIR: String = ""

@Composable
fun DeskRoot() {
    val revision by DeskSync.revision  // observed — recompose when sync advances
    // isConfigured is read only on first composition; after that only the setup callback changes
    // this flag.
    var configured by remember { mutableStateOf(Desk.client.isConfigured()) }
    // Keyed on Unit, so the check runs once when DeskRoot enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { DeskUpdate.check() }
    val update = DeskUpdate.state.value
    // A failing call snapshot counts as not being in a call.
    val inCall = try { Desk.client.callSnapshot().phase != CallPhase.IDLE } catch (_: Throwable) { false }
    // Recomputed on every recomposition, so call phase and dismissal are read again each time.
    val surface = DeskUpdate.surface(update, DESK_VERSION, inCall, DeskUpdate.dismissed.value)

    // Required update: full screen, no lock bar, no main UI, until "Sign in anyway" clears
    // DeskUpdate.refused.
    if (update != null && surface == DeskUpdate.Surface.FULL_SCREEN && DeskUpdate.refused) {
        UpdateRequiredPane(update)
        return
    }

    Column(modifier = Modifier.fillMaxSize()) {
        DeskUpdate.notice.value?.let { UpdateNoticeLine(it) }
        // Otherwise an update shows as a banner above the main UI.
        if (update != null && surface == DeskUpdate.Surface.BANNER) {
            UpdateBanner(update)
        }
        DeskLockBanner(configured)
        DeskMessageKeysBanner()
        if (!configured) {
            SetupPane {
                configured = true
                DeskLock.onSetupFinished()
                DeskSync.start()
            }
        } else {
            // Passing revision hands Shell each sync advance as a changed parameter.
            Shell(revision) {}
        }
    }
}

/** The window's content: the menu bar with About, and the desk behind App Lock. */
@Composable
fun FrameWindowScope.App() {
    var about by remember { mutableStateOf(false) }
    DeskLockMenuBar { Menu("Help") { Item("About Tern", onClick = { about = true }) } }
    Surface(Modifier.fillMaxSize()) { DeskLockGate(calls = true) { DeskRoot() } }
    if (about) DeskAboutDialog(onClose = { about = false })
}

/** First run: takes the name people in my rooms will see and sets this desk up with it. */
@Composable
fun SetupPane(onDone: () -> Unit) {
    var name by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    val done = {
        if (name.isNotBlank()) {
            runCatching { Desk.client.setup(name.trim()) }.onSuccess { onDone() }.onFailure { error = it.sentence() }
        }
    }
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Welcome to Tern", style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(12.dp))
        Text("Choose the name people in your rooms will see.", style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(name, { name = it }, Modifier.onEnter(done), label = { Text("Your name") }, singleLine = true)
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Spacer(Modifier.height(16.dp))
        Button(onClick = done, enabled = name.isNotBlank()) { Text("Start") }
    }
}

/** Shown instead of the desk when the native library does not match this build; Close quits. */
@Composable
fun StaleLibraryScreen(onClose: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Tern can't start", style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(12.dp))
        Text(
            "Its native library does not match this build of Tern. Install Tern again so that both " +
                "come from the same release; your rooms and history stay.",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        Button(onClick = onClose) { Text("Close") }
    }
}

/**
 * Banner announcing an available update, with an action button (disabled while a
 * download is running or the app is restarting), a dismiss button, and the
 * download status once it has been verified or refused.
 */
@Composable
private fun UpdateBanner(info: DeskUpdate.Info) {
    val download = DeskUpdate.download.value
    // This is true only when the info is verifiable and an in-place root exists.
    val inPlace = info.verifiable && DeskUpdate.inPlaceRoot() != null
    // Running and Restarting both count as busy, so a second update can't start and the banner
    // can't be dismissed while one is in progress.
    val busy = download is DeskUpdate.Download.Running || download is DeskUpdate.Download.Restarting
    Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.secondaryContainer) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted text takes the leftover width, keeping the buttons at the row's
                // end.
                Text(
                    DeskUpdate.bannerLine(info, DESK_VERSION, download, inPlace),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                )
                TextButton(
                    enabled = !busy,
                    onClick = { DeskUpdate.update(info) },
                ) { Text("Update") }
                // While busy, Dismiss is removed rather than just disabled.
                if (!busy) {
                    TextButton(onClick = { DeskUpdate.dismiss(info) }) { Text("Dismiss") }
                }
            }
            // Status appears only for Refused or Verified; other states show nothing here.
            if (download is DeskUpdate.Download.Refused || download is DeskUpdate.Download.Verified) {
                DownloadStatus(download)
            }
        }
    }
}

// Renders the desk UI for the given call snapshot and reports whether any sampled pixel
// (every second row and column) has the colour rgb.
private fun drawnInSmoke(snap: CallSnapshot, rgb: Int): Boolean {
    // Set before the scene is built, so DeskRoot's first composition already sees this snapshot.
    DeskCalls.forceSnapshotForTest(snap)
    val scene = ImageComposeScene(1400, 900, content = { DeskRoot() })
    try {
        // Let a few frames pass so animations and effects settle.
        repeat(3) { scene.render(it * 16000000L) }
        // Times are nanoseconds; this frame follows those at 0, 16 and 32 ms.
        val bmp = Bitmap.makeFromImage(scene.render(64000000L))
        for (y in 0 until bmp.height step 2) {
            for (x in 0 until bmp.width step 2) {
                // The mask drops alpha, so rgb must be 0xRRGGBB: a pixel 0xFF336699 matches rgb
                // 0x336699.
                if ((bmp.getColor(x, y) and 0xffffff) == rgb) {
                    return true
                }
            }
        }
        return false
    } finally {
        // Runs on the early return too.
        scene.close()
    }
}

// Existence and modification times of the install dir and its config, or null without one.
private fun snapshotOfPlaces(p: DeskInstall.Places?): List<Any>? {
    val d = p?.installDir ?: return null
    // A missing config reads as lastModified 0, so comparing two lists also catches the file
    // appearing or vanishing.
    return listOf(d.exists(), d.lastModified(), File(d, "app/Tern.cfg").lastModified())
}

private fun deskRootRevision(revision: MutableIntState): Int = revision.intValue

private fun deskRootConfigured(configured: MutableState<Boolean>): Boolean = configured.value

private fun setDeskRootConfigured(configured: MutableState<Boolean>, value: Boolean) {
    configured.value = value
}

private fun aboutInstallMsg(installMsg: MutableState<String>): String = installMsg.value

private fun setAboutInstallMsg(installMsg: MutableState<String>, value: String) {
    installMsg.value = value
}

private fun aboutInstalling(installing: MutableState<Boolean>): Boolean = installing.value

private fun setAboutInstalling(installing: MutableState<Boolean>, value: Boolean) {
    installing.value = value
}
