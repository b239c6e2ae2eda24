import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import uniffi.tern_mobile.CallInput
import uniffi.tern_mobile.CallPhase
import uniffi.tern_mobile.DeskAudioKind
import uniffi.tern_mobile.DeskShareOutcome
import uniffi.tern_mobile.OngoingCall

/** The desk's calls, diagnostics, sound devices and call surfaces over the core stand-in's call engine. */
class CallEngineTest {
    private lateinit var space: String

    @BeforeTest fun start() {
        freshDesk()
        Desk.client.setup("Ada")
        space = Desk.client.createSpace("Calls").spaceId
    }

    /** A call placed from a room rings out; a second is refused meanwhile; hung up, it is no missed call. */
    @Test fun `a call placed rings out, is hung up and listed`() {
        assertTrue(DeskCalls.start())
        DeskCalls.place(space, null, video = false)
        val out = Desk.client.callSnapshot()
        assertTrue(out.phase == CallPhase.RINGING && out.remoteRinging && out.peerName == "Calls")
        DeskCalls.place(space, null, video = false)
        assertEquals("error: You are in a call already.", Desk.client.callDiagnostics().last())
        Desk.client.deskCall(CallInput.HangUp)
        assertEquals(CallPhase.IDLE, Desk.client.callSnapshot().phase)
        assertEquals(0, CallsSeen.missedCount(DeskCalls.history()))
    }

    /** Rebuilding starts the engine again and logs it, with the sound devices it saw; clearing hides the log. */
    @Test fun `diagnostics log the engine and its sound devices`() {
        DeskCalls.rebuildNoCallCache()
        assertEquals("no-call cache rebuilt: the call engine runs", DeskCalls.diagnostics.last())
        assertTrue(SoundDevices.engineLine()!!.contains("audio devices:"))
        DeskCalls.clearDiagnostics()
        assertTrue(DeskCalls.diagnostics.isEmpty())
    }

    /** A device this machine lacks is refused; the system's is chosen and remembered. */
    @Test fun `sound devices refuse an unknown one and remember the choice`() {
        assertEquals(
            "Microphone not changed: Ghost is no longer connected.",
            SoundDevices.choose(DeskAudioKind.MICROPHONE, "{no-such-device}", "Ghost"),
        )
        assertEquals("Speaker: System default, from the next call.", SoundDevices.choose(DeskAudioKind.SPEAKER, "", "System default"))
        assertEquals("", SoundDevices.engine()!!.chosenSpeaker)
    }

    /** Sharing is refused outside a call; in a voice room the room shows me inside. */
    @Test fun `share is refused outside a call and a voice room shows who is inside`() {
        val host = ShareSmoke.Host(onMac = false, headless = { true }, ci = false)
        assertEquals("   screen share: SKIP capture (headless session); refused outside a call", ShareSmoke.verdict(ShareSmoke.of(Desk.client), host))
        val room = Desk.client.voiceRooms(space).single()
        DeskVoice.join(space, room)
        assertEquals(listOf("Ada"), Desk.client.voiceRooms(space).single().occupants.filter { it.isMe }.map { it.name })
        DeskVoice.leave()
        assertTrue(Desk.client.voiceRooms(space).single().occupants.isEmpty())
        assertEquals(DeskShareOutcome.NotInCall, Desk.client.deskShareStart("screen:0"))
    }

    /** A running call is drawn over the chat with its actions; minimized, it is the banner. */
    @Test fun `a running call shows over the chat, minimized as its banner`() {
        val running = Desk.client.callSnapshot().copy(phase = CallPhase.ACTIVE, callId = "c1", spaceId = space, peerName = "Bo")
        DeskCalls.forceSnapshotForTest(running)
        val drawn = RenderedText.of(1400, 900) { DeskRoot() }
        assertTrue(drawn.containsAll(listOf("In a call with Bo", "Share screen", "Minimize", "Hang up")), "$drawn")
        val ongoing = OngoingCall(space, "c1", false, listOf("Ada", "Bo"), System.currentTimeMillis())
        DeskCalls.forceSnapshotForTest(running.copy(minimized = true, ongoing = listOf(ongoing)))
        val banner = RenderedText.of(1400, 900) { DeskRoot() }
        DeskCalls.forceSnapshotForTest(null)
        assertTrue(banner.any { it.contains("Active call") } && "End" in banner && "Hang up" !in banner, "$banner")
    }
}
