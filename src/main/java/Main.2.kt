import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme

import com.prinoza.lock.AppLock

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File

import javax.imageio.ImageIO

import kotlin.text.Charsets

import uniffi.tern_mobile.CallNotice
import uniffi.tern_mobile.CallPhase
import uniffi.tern_mobile.DeskAudioKind
import uniffi.tern_mobile.DeskAudioOutcome
import uniffi.tern_mobile.MessageKind
import com.prinoza.desk.DeskLock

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
    val roomPhotoFile = java.io.File.createTempFile("smoke-photo", ".png")
    val src = java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB)
    src.createGraphics().apply { color = java.awt.Color(14, 124, 139); fillRect(0, 0, 120, 80); dispose() }
    javax.imageio.ImageIO.write(src, "png", roomPhotoFile)
    val roomJpeg = squareJpeg(roomPhotoFile)
    check(roomJpeg != null) { "room photo: squareJpeg returned null" }
    Desk.client.setRoomPhoto(space.spaceId, roomJpeg!!)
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
    val prepared = javax.imageio.ImageIO.read(cleaned.inputStream())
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
    val srcFile = java.io.File(srcDir, "Lease (final).pdf")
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
        // With no acceptance and no skip of a decline, the plan reflects what would be proposed,
        // not what the user chose.
        val plan = DeskInstall.decide(
            DeskInstall.isWindows(), root, p,
            version, installed, asked, skipDecline = false, userAccepted = false,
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
