import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files

import javax.imageio.ImageIO

import uniffi.tern_mobile.CardKind
import uniffi.tern_mobile.ContactTrust
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.ModAppealStatus
import uniffi.tern_mobile.ModGround
import uniffi.tern_mobile.ModOutcome
import uniffi.tern_mobile.ModStatus
import uniffi.tern_mobile.TernClient

/**
 * Smoke checks over the desk's surfaces: reports, the transparency trail, contact
 * links, identity cards, contacts, devices, invites, channels, presence, media,
 * emoji, pins, threads, polls, statuses and Space Home. Each step prints a line
 * or fails with a sentence.
 */
fun paritySmoke(spaceId: String, channelId: String) {
    val client = Desk.client

    // Reports: file against a message, decide, then reverse the decision.
    val target = client.sendMessageIn(spaceId, channelId, "smoke: something to report")
    val filed = DeskMore
        .reportCase(spaceId, channelId, target.id, "smoke report")
        .onFailure { error("report refused: ${it.sentence()}") }
        .getOrThrow()
    // The mail must name the abuse address and carry the filed report's id.
    val mail = TernContact.reportUrl(filed)
    check(mail.startsWith("mailto:abuse@chat.example?subject=") && mail.contains(filed.reportId)) {
        "report-to-Tern mail malformed: $mail"
    }
    println("   report: filed (${filed.queue}/${filed.priority}); report to Tern mail carries report ${filed.reportId.take(8)}")
    // error() inside onFailure throws, so a refused decision stops the run here even though no
    // getOrThrow follows.
    DeskMore
        .decide(spaceId, filed.reportId, ModOutcome.DISMISS, ModGround.TERMS,
            "house-rules", "Smoke check: nothing wrong here.")
        .onFailure { error("decide refused: ${it.sentence()}") }
    // first throws if the case is gone from the list, so a missing case also stops the run.
    check(DeskMore.cases(spaceId).first { it.reportId == filed.reportId }.status == ModStatus.DISMISSED) {
        "decision not recorded"
    }
    DeskMore
        .reverse(spaceId, filed.reportId, "Smoke check: reversing the dismissal.")
        .onFailure { error("reverse refused: ${it.sentence()}") }
    // Reversing a dismissal must leave the case RESTORED, not back at its filed status.
    val reversed = DeskMore.cases(spaceId).first { it.reportId == filed.reportId }
    check(reversed.status == ModStatus.RESTORED) { "reverse did not land: ${reversed.status}" }
    println("   moderation: dismissed with reasons, then reversed (status ${statusLabel(reversed.status)})")

    // Appeal: about me lists my own dismissed report → file → answer.
    val second = DeskMore
        .reportCase(spaceId, channelId, target.id, "second smoke report")
        .onFailure { error("second report refused: ${it.sentence()}") }
        .getOrThrow()
    // Without onFailure, a refusal surfaces as the raw exception from getOrThrow, not as a
    // sentence.
    DeskMore
        .decide(spaceId, second.reportId, ModOutcome.DISMISS, ModGround.TERMS,
            "house-rules", "Smoke check: dismissed to appeal.")
        .getOrThrow()
    // About me must list the reporter's own dismissed case, with an appeal on offer.
    val mine = Desk.myCases(spaceId).firstOrNull { it.reportId == second.reportId }
        ?: error("the case is not under About me")
    check(mine.iCanAppeal) { "the reporter of a dismissed report is not offered an appeal" }
    DeskMore.appeal(spaceId, second.reportId, "Smoke appeal: please look again.")
        .onFailure { error("appeal refused: ${it.sentence()}") }
    check(DeskMore.cases(spaceId).first { it.reportId == second.reportId }.appealStatus == ModAppealStatus.FILED) {
        "appeal not filed"
    }
    // false answers the appeal without granting it, so the dismissal stands and the appeal reads
    // UPHELD.
    DeskMore.answerAppeal(spaceId, second.reportId, false, "Smoke check: the dismissal stands.")
        .onFailure { error("answer refused: ${it.sentence()}") }
    check(DeskMore.cases(spaceId).first { it.reportId == second.reportId }.appealStatus == ModAppealStatus.UPHELD) {
        "appeal answer not recorded"
    }
    println("   appeal: about me lists it, appeal filed, answered (upheld)")

    // Transparency: the moderation log, and an export of JSON lines without message text.
    val log = DeskMore.log(spaceId)
    val export = DeskMore
        .export(spaceId)
        .onFailure { error("export refused: ${it.sentence()}") }
        .getOrThrow()
    // Dropping blank lines keeps a trailing newline from adding an empty element, which would fail
    // the startsWith("{") test.
    val lines = export.lines().filter(String::isNotBlank)
    check(log.isNotEmpty() && lines.isNotEmpty() &&
        lines.all { it.startsWith("{") && it.contains("tern.moderation.transparency/v1") }) {
        "transparency export empty or not JSON lines"
    }
    // This phrase is the body of the reported message, so finding it anywhere in the export means
    // message text leaked.
    check("something to report" !in export) { "export leaked message text" }
    println("   transparency: ${log.size} log rows, export ${lines.size} JSON lines, no message text")

    // Triage: either a hint with its caveat and no model, or a refusal in a sentence.
    DeskMore.triage(spaceId, filed.reportId)
        .onSuccess { hint ->
            check(hint.caveat.isNotBlank()) { "triage came back without its caveat" }
            // The desk has no model, so a hint claiming one fails.
            check(!hint.usedModel) { "the desk claims a model it does not have" }
            println("   triage: no model on the desk, caveat present (${hint.state})")
        }
        .onFailure { println("   triage: refused with a sentence (${it.sentence().take(60)})") }

    // Contact: the abuse mailto link is well formed.
    check(TernContact.mailto("abuse@chat.example", "Report abuse on Tern") ==
        "mailto:abuse@chat.example?subject=Report%20abuse%20on%20Tern") { "abuse mailto malformed" }
    println("   contact: abuse@chat.example and dev@chat.example mailto links")

    // My code: the card renders, round-trips through a QR, and previews as itself.
    val me = DeskMore.myCard() ?: error("no identity card")
    check(me.card.isNotBlank() && me.fingerprint.isNotBlank()) { "identity card empty" }
    val qr = Qr.image(me.card)
    // Offset 0 with scansize equal to the width gives packed ARGB ints in row order, the layout
    // RGBLuminanceSource expects. The image is the rendered code itself, so it is read as a pure
    // barcode: the finder search meant for photos misses about one card in a hundred.
    val pixels = qr.getRGB(0, 0, qr.width, qr.height, null, 0, qr.width)
    val decoded = QRCodeReader().decode(
        BinaryBitmap(
            HybridBinarizer(
                RGBLuminanceSource(qr.width, qr.height, pixels)
            )
        ),
        mapOf(DecodeHintType.PURE_BARCODE to true),
    ).text
    // The decoded text must match the card exactly; any lost or altered character fails here.
    check(decoded == me.card) { "QR does not decode to the card" }
    val scanned = DeskMore.preview(me.card).getOrThrow()
    check(scanned.kind == CardKind.IDENTITY) { "own card does not preview as an identity" }
    println("   my code: ${me.card.length}-char card, security code ${me.fingerprint}, QR ${qr.width}px decodes back")

    // Contacts: add by code (from another account on this desk), rename, forget.
    val friendDir = Files.createTempDirectory("terndesk-smoke-friend").toString()
    // A second client in its own temp directory gives a card from another identity to add as a
    // contact.
    val friend = TernClient(friendDir)
    friend.setup("smoke friend")
    val friendCard = friend.myIdentityCard()
    friend.close()
    File(friendDir).deleteRecursively()
    val added = DeskMore
        .addContact(friendCard.card, "Friend", null)
        .onFailure { error("add contact refused: ${it.sentence()}") }
        .getOrThrow()
    DeskMore.renameContact(added.fingerprint, "Best friend").getOrThrow()
    check(DeskMore.contacts().any { it.fingerprint == added.fingerprint && it.petname == "Best friend" }) {
        "rename did not land"
    }
    DeskMore.forgetContact(added.fingerprint).getOrThrow()
    check(DeskMore.contacts().none { it.fingerprint == added.fingerprint }) { "forget did not land" }
    println("   contacts: added by pasted card, renamed, forgotten")

    // Devices: this device shows itself as ME in its room's group.
    val devices = DeskMore.devices(spaceId)
    check(devices.any { it.trust == ContactTrust.ME }) {
        "device list does not show this device (${devices.size} rows)"
    }
    println("   devices: ${devices.size} in the room's group, this device marked")

    // Rooms: every accepted form of the invite link reads back to the code,
    // and foreign or damaged forms do not.
    val room = Desk.rooms().first { it.id == spaceId }
    val link = InviteLink.url(room.inviteCode)
    check(InviteLink.code(link) == room.inviteCode) { "full link did not parse" }
    check(InviteLink.code("https://www.chat.example/join#${room.inviteCode}") == room.inviteCode) {
        "www link did not parse"
    }
    check(InviteLink.code("tern://join#${room.inviteCode}") == room.inviteCode) { "tern:// link did not parse" }
    // The join path on any host other than chat.example must give null, even with a valid code.
    check(InviteLink.code("https://evil.example/join#${room.inviteCode}") == null) {
        "a foreign link was accepted"
    }
    check(InviteLink.code(room.inviteCode) == room.inviteCode) { "bare code did not pass" }
    check(InviteLink.code("TERNROOM1:${room.inviteCode}:Kitchen") == null) {
        "a room card was read as a code"
    }
    // A 28-character code typed with spaces in place of dashes still reads back.
    if (room.inviteCode.count { it.isLetterOrDigit() } == 28) {
        check(InviteLink.code(room.inviteCode.replace('-', ' '))?.filter(Char::isLetterOrDigit) ==
                room.inviteCode.filter(Char::isLetterOrDigit)) {
            "a code typed with spaces did not pass"
        }
    }
    check(InviteLink.code("join my room please") == null) {
        "a sentence was read as a code"
    }
    // A link may carry a room name; the shared form reads back to its code.
    val shared = InviteLink.url(room.inviteCode, room.name)
    check(shared.startsWith("https://chat.example/join#")) {
        "the shared link is not a chat.example/join link"
    }
    check(InviteLink.code(shared) == room.inviteCode) { "the shared link did not read back to its code" }
    val view = InviteLink.link(shared)
    // The core's reading is compared with sameCode rather than plain string equality.
    check(view != null && InviteLink.sameCode(view.code, room.inviteCode)) {
        "the core did not read the shared link back"
    }
    // The name is percent-encoded after &n=; link() must decode %20 back to a space.
    val named = InviteLink.url(room.inviteCode) + "&n=Kitchen%20table"
    check(InviteLink.code(named) == room.inviteCode) {
        "a link with a name did not read back to its code"
    }
    check(InviteLink.link(named)?.roomName == "Kitchen table") {
        "a link's name was not read on arrival"
    }
    // The clipboard offer is for links only, so a bare code must not read as a link.
    check(InviteLink.link(room.inviteCode) == null) {
        "a bare code was read as a link (the clipboard offer is for links only)"
    }
    // The fragment "abc" is not a whole code, so the link must not read as one despite its host
    // and path being right.
    check(InviteLink.code("https://chat.example/join#abc&n=Kitchen") == null) {
        "a damaged link read as a code"
    }
    // A link with a near-miss path must not read as a code.
    check(InviteLink.code("https://chat.example/joim#${room.inviteCode}") == null) {
        "a near-miss link read as a code"
    }
    check(Qr.image(link).width > 0) { "room QR not drawn" }
    println("   invite: room QR carries $link; link, www, tern:// and bare code all read back")

    // Channel rename: the rename lands, the channel list carries the new name.
    client.createChannel(spaceId, "smoke-topic")
    val chan = Desk.channels(spaceId).first { it.name == "smoke-topic" }
    Desk.renameChannel(spaceId, chan.id, "smoke-renamed")
        .onFailure { error("rename refused: ${it.sentence()}") }
    check(Desk.channels(spaceId).any { it.id == chan.id && it.name == "smoke-renamed" }) {
        "channel rename not listed"
    }
    println("   channel rename: #smoke-topic is now #smoke-renamed")

    // Presence: the per-computer switch reads back and is written to the prefs file.
    val wasShared = DeskPrefs.sharePresence
    // The old value is kept so the real setting is put back afterwards; the check reads both the
    // in-memory value and the prefs file on disk.
    DeskPrefs.sharePresence = false
    val persisted = !DeskPrefs.sharePresence &&
        File(Desk.dataDirPath, "desk-prefs.properties").readText().contains("sharePresence=false")
    check(persisted) { "presence switch not persisted" }
    DeskPrefs.sharePresence = wasShared
    println("   presence: switch persists off/on on this computer")

    // Media: a photo lands in the room's media grid.
    val photo = ByteArrayOutputStream().let {
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
        it.toByteArray()
    }
    client.sendAttachmentIn(spaceId, channelId, "image/png", photo, 0L)
    check(DeskMore.media(spaceId).isNotEmpty()) { "media browser empty after a photo" }
    println("   media: ${DeskMore.media(spaceId).size} photo(s) in the room grid")

    // Emoji: the table parses whole, search finds, recents record a reaction.
    check(EmojiCatalogDesk.all.size == 1906) { "emoji table parsed ${EmojiCatalogDesk.all.size} of 1906" }
    check(EmojiCatalogDesk.search("thumbs").any { it.emoji == "👍" } &&
        EmojiCatalogDesk.search("party").any { it.emoji == "🎉" }) { "emoji search misses" }
    // The reaction goes on the earlier reported message; recents must then list the same emoji.
    Desk.react(spaceId, channelId, target.id, "🎉").getOrThrow()
    check(DeskMore.recentEmoji().any { it.emoji == "🎉" }) { "recents did not record the reaction" }
    println("   emoji: ${EmojiCatalogDesk.all.size} emoji, search works, recents record use")

    // Pins: a second pin is listed.
    val pinTarget = client.sendMessageIn(spaceId, channelId, "second pin")
    client.pinMessage(spaceId, channelId, pinTarget.id)
    // At least two pins are required, so the channel must already hold a pin before this one is
    // added.
    check(Desk.pinned(spaceId, channelId).size >= 2) { "pinned list has ${Desk.pinned(spaceId, channelId).size}" }
    println("   pins: ${Desk.pinned(spaceId, channelId).size} pinned messages listed")

    // Threads: the replies of a root with five replies collapse, the root stays shown.
    val threadRoot = client.sendMessageIn(spaceId, channelId, "thread root")
    // Five replies is the count at which collapse is offered.
    repeat(ThreadCollapse.AT) { i ->
        client.sendThreadReply(spaceId, channelId, threadRoot.id, "reply $i", null)
    }
    val thread = Desk.messages(spaceId, channelId)
    val marks = DeskMore.marks(spaceId, channelId, thread.map { it.id })
    val collapsible = ThreadCollapse.collapsible(thread, marks)
    val visible = ThreadCollapse.shown(thread, marks, true)
    check(visible.any { it.id == threadRoot.id }) { "collapse hid the root" }
    // Every message is either shown or collapsed, so the collapsible and visible counts add up to
    // the whole list.
    check(collapsible.size == thread.size - visible.size) { "collapse count mismatch" }
    println("   threads: ${collapsible.size} replies collapse under their root (offered at 5)")

    // Polls and events: a changed vote leaves one choice, an RSVP is recorded,
    // and Space Home shows the latest poll.
    val poll = client.sendMessageIn(spaceId, channelId, PollKit.encodePoll("Lunch?", listOf("Pizza", "Salad")))
    // The row is re-read before each choice so the second vote acts on the state left by the
    // first. Voting 1 then 0 tests that a changed vote replaces the old one.
    PollKit.choose(spaceId, channelId, reread(spaceId, channelId, poll.id), PollKit.voteKey(1), 'v')
        .getOrThrow()
    PollKit.choose(spaceId, channelId, reread(spaceId, channelId, poll.id), PollKit.voteKey(0), 'v')
        .getOrThrow()
    val pollTally = PollKit.tally(reread(spaceId, channelId, poll.id), 2, 'v')
    // mine == 0 with total == 1 means the first vote was removed, not added to.
    check(PollKit.poll(poll.body)?.options == listOf("Pizza", "Salad") && pollTally.mine == 0 && pollTally.total == 1) {
        "poll vote wrong: $pollTally"
    }
    val event = client.sendMessageIn(spaceId, channelId, PollKit.encodeEvent("Picnic", "Sat 1 pm"))
    PollKit.choose(spaceId, channelId, reread(spaceId, channelId, event.id), PollKit.rsvpKey(0), 'r')
        .getOrThrow()
    // mine == 0 matches the rsvpKey(0) choice just made.
    check(PollKit.tally(reread(spaceId, channelId, event.id), 3, 'r').mine == 0) { "RSVP not recorded" }
    // Home is read once here and reused for the channel tiles and photo count later, so those
    // reflect state at this point.
    val home = Desk.home(spaceId) ?: error("no space home")
    check(home.latestPoll?.question == "Lunch?") { "space home does not see the poll" }
    println("   polls/events: vote changed to one choice, RSVP going, Space Home shows the poll")

    // Status: a photo update is posted and listed.
    val photoFile = File.createTempFile("smoke-status", ".png").apply { writeBytes(photo) }
    DeskMore
        .photoStatus(spaceId, photoFile, "")
        .onFailure { error("photo status refused: ${it.sentence()}") }
    val statuses = Desk.statuses(spaceId)
    // A photo status is one that is not text and carries an attachment path.
    check(statuses.any { !it.isText && it.attachmentPath.isNotEmpty() }) {
        "photo status not listed"
    }
    println("   status: photo update posted and listed")

    // Space Home: one tile per channel.
    check(home.channels.size == Desk.channels(spaceId).size) { "space home channels mismatch" }
    println("   space home: ${home.channels.size} channel tiles, media ${home.photoCount} photo(s)")
}

/** Re-reads a message so polls and RSVPs act on its current row. */
private fun reread(spaceId: String, channelId: String, id: String): MessageView =
    Desk.messages(spaceId, channelId).first { it.id == id }
