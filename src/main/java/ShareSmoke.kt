import java.awt.GraphicsEnvironment
import uniffi.tern_mobile.DeskFrame
import uniffi.tern_mobile.DeskScreenDiag
import uniffi.tern_mobile.DeskShareKind
import uniffi.tern_mobile.DeskShareOutcome
import uniffi.tern_mobile.DeskShareSource
import uniffi.tern_mobile.TernClient

object ShareSmoke {

    /**
     * Seam over the client so verdict can run against fakes; of adapts a real TernClient one call
     * per member.
     */
    interface Core {
        fun callsAvailable(): Boolean
        fun shareStart(sourceId: String): DeskShareOutcome
        fun diag(): DeskScreenDiag
        fun screens(): List<DeskShareSource>
        fun thumbnail(sourceId: String, maxWidth: UInt): DeskFrame?
        fun access(): Boolean
    }

    fun of(client: TernClient): Core = object : Core {
        override fun callsAvailable(): Boolean = client.deskCallsAvailable()
        override fun shareStart(sourceId: String): DeskShareOutcome =
            client.deskShareStart(sourceId)
        override fun diag(): DeskScreenDiag = client.deskScreenDiag()
        override fun screens(): List<DeskShareSource> = client.deskScreens()
        override fun thumbnail(sourceId: String, maxWidth: UInt): DeskFrame? =
            client.deskScreenThumbnail(sourceId, maxWidth)
        override fun access(): Boolean = client.deskScreenAccess()
    }

    /** The host the smoke runs on. [onMac] comes from the os.name property.
     * [headless] reads GraphicsEnvironment live on every call. [ci] says the
     * CI environment variable is set. */
    class Host(
        val onMac: Boolean,
        val headless: () -> Boolean,
        val ci: Boolean,
    ) {
        companion object {
            fun current(): Host {
                // A missing os.name property becomes empty, so onMac is false.
                val name = System.getProperty("os.name").orEmpty()
                return Host(
                    onMac = name.lowercase().contains("mac"),
                    headless = { GraphicsEnvironment.isHeadless() },
                    ci = System.getenv("CI") != null,
                )
            }
        }
    }

    /** The whole verdict, separated from the client so every branch is
     * testable. A capability or OS refusal is a SKIP that says why; any
     * failed check throws. */
    fun verdict(core: Core, host: Host): String {
        // A library built without the call engine has nothing to share.
        if (!core.callsAvailable()) {
            return "   screen share: SKIP (this library has no call engine)"
        }
        // Both a screen id and the picker id must be refused before any listing, so a start
        // outside a call fails the run whichever branch follows.
        if (core.shareStart("screen:0") != DeskShareOutcome.NotInCall)
            error("screen share: started outside a call")
        if (core.shareStart("picker:0") != DeskShareOutcome.NotInCall)
            error("screen share: macOS's chooser opened outside a call")

        val diag = core.diag()

        // With the system picker in use, Tern must offer exactly that one
        // entry, refused outside a call.
        if (diag.systemPicker) {
            val sources = core.screens()
            val ok = sources.size == 1 &&
                sources[0].kind == DeskShareKind.SYSTEM_PICKER &&
                sources[0].id == "picker:0"
            if (!ok) error(
                "screen share: macOS 14+ must list exactly macOS's chooser, " +
                    "got ${sources.map { it.id }}",
            )
            // The picker must have no thumbnail: it must never open from the
            // dialog.
            if (core.thumbnail(sources[0].id, 320u) != null)
                error("screen share: a thumbnail of macOS's chooser (it must never open from the dialog)")
            // CoreGraphics must still see at least one display.
            if (diag.cgDisplays < 1u)
                error("screen share: no-display: CoreGraphics lists no display on this Mac")
            return "   screen share: macOS lists one entry, '${sources[0].name}' " +
                "(macOS's chooser, opened only when chosen); no thumbnail for it; " +
                "CoreGraphics sees ${diag.cgDisplays} display(s); refused outside a call"
        }

        // These checks throw before the headless and access skip below, so on a Mac those states
        // fail the run instead of skipping.
        if (host.onMac) {
            if (host.headless())
                error("screen share: no-session: headless on a Mac (macOS 13 or older lists screens only in a desktop session)")
            if (!diag.access)
                error("screen share: no-permission: Screen Recording is not allowed for Tern on this Mac (macOS 13 or older)")
            // A locked Mac fails here, before the empty-display skip below.
            if (diag.locked)
                error("screen share: screen-locked: the Mac's screen is locked")
        }
        // Read live again; only off a Mac can a headless session reach the skip at the end.
        val headless = host.headless()
        if (!headless && core.access()) {
            val sources = core.screens()
            val screens = sources.filter { it.kind == DeskShareKind.SCREEN }
            // Only a CI session may have no display; anywhere else an empty
            // listing is a failure.
            if (screens.isEmpty() && host.ci)
                return "   screen share: SKIP capture (CI session with no display)"
            if (screens.isEmpty())
                error(
                    "screen share: no display listed (${sources.size} sources)",
                )
            val f = core.thumbnail(screens[0].id, 640u)
                ?: error("screen share: no frame from ${screens[0].name}")
            // Width is capped by the 640 asked for, and rgba holds four bytes per pixel: a 640x400
            // frame needs 1,024,000 bytes.
            if (!(f.width in 1u..640u && f.height > 0u &&
                    f.rgba.size.toUInt() == f.width * f.height * 4u))
                error("screen share: bad frame ${f.width}x${f.height} (${f.rgba.size} bytes)")
            // The frame is blank unless some pixel's colour differs from the
            // first pixel's.
            val first = f.rgba.copyOfRange(0, 3)
            val varied = (0 until f.rgba.size / 4).any { p ->
                f.rgba[p * 4] != first[0] || f.rgba[p * 4 + 1] != first[1] || f.rgba[p * 4 + 2] != first[2]
            }
            if (!varied)
                error("screen share: the captured frame of ${screens[0].name} is blank")
            // Every source that is not a SCREEN is counted as a window.
            return "   screen share: ${screens.size} display(s) + " +
                "${sources.size - screens.size} window(s) listed; one frame of " +
                "'${screens[0].name}' captured ${f.width}x${f.height}, not blank; refused outside a call"
        }
        // Headless is named when both apply, since access is then never asked.
        val why = if (headless) "headless session" else "Screen Recording not allowed for Tern"
        return "   screen share: SKIP capture ($why); refused outside a call"
    }

    /** Runs the verdict, capturing a throw as a failed result. */
    fun take(core: Core, host: Host = Host.current()): Result<String> =
        runCatching { verdict(core, host) }
}
