/*
 * Lists the machine's sound-card mixers by line kind and drives the engine's default microphone
 * and speaker choice, remembering accepted choices in per-user preferences. choose sends a device
 * id to the engine, stores it only for the Switched, Saved or DefaultNextStart outcomes, and turns
 * each outcome into a status line. restore later replays the stored ids through the same engine
 * call. Engine and OS failures are caught by runCatching, so callers get null, an empty list,
 * false or nothing instead of an exception.
 */
import java.util.prefs.Preferences
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.SourceDataLine
import javax.sound.sampled.TargetDataLine
import com.prinoza.desk.DeskLock

/**
 * Sound-card enumeration and engine-side default audio device choice.
 */
object SoundDevices {
    fun inputs(): List<String> = names(TargetDataLine::class.java)

    fun outputs(): List<String> = names(SourceDataLine::class.java)

    private fun names(kind: Class<out javax.sound.sampled.Line>): List<String> = try {
        AudioSystem.getMixerInfo()
            .filter {
                // A mixer whose support check throws counts as unsupported, so one failing device
                // drops out without emptying the whole list.
                runCatching {
                    AudioSystem.getMixer(it).isLineSupported(
                        javax.sound.sampled.Line.Info(kind),
                    )
                }.getOrDefault(false)
            }
            .map { it.name }
            .filterNot { it.startsWith("Primary Sound") || it.startsWith("Port ") }
            .distinct()
    } catch (_: Throwable) {
        // A failure while enumerating mixers gives an empty list instead of an exception.
        emptyList()
    }

    /** Last engine diagnostics line that reports the audio devices, if any. */
    fun engineLine(): String? = runCatching { Desk.client.callDiagnostics() }.getOrDefault(emptyList())
        .lastOrNull { it.contains("audio devices:") }

    // --- Engine-backed default devices ---

    private val prefs by lazy {
        // The node path depends on the app name, so the two app variants remember their devices
        // separately.
        Preferences.userRoot().node("com/ignite9/tern/${if (DeskLock.appName == "Tern Orbit") "orbit" else "desk"}/sound")
    }

    /**
     * Every kind other than MICROPHONE maps to the speaker key, and the same keys are read back by
     * restore.
     */
    private fun key(kind: uniffi.tern_mobile.DeskAudioKind) =
        if (kind == uniffi.tern_mobile.DeskAudioKind.MICROPHONE) "microphone" else "speaker"

    /** Current engine-side defaults (`null` when the engine call fails). */
    fun engine(): uniffi.tern_mobile.DeskAudioDevices? =
        runCatching { Desk.client.deskAudioDevices() }.getOrNull()

    /** Choose a default device and return a status line for the reported outcome.
     *  Accepted choices are remembered in the preferences. */
    fun choose(kind: uniffi.tern_mobile.DeskAudioKind, id: String, name: String): String {
        val what = if (kind == uniffi.tern_mobile.DeskAudioKind.MICROPHONE) "Microphone" else "Speaker"
        // An engine exception returns at once with its message, so nothing is stored in
        // preferences for that attempt.
        val out = runCatching { Desk.client.deskAudioChoose(kind, id) }.getOrElse { e ->
            return "$what not changed: ${e.message}"
        }
        when (out) {
            is uniffi.tern_mobile.DeskAudioOutcome.Switched,
            is uniffi.tern_mobile.DeskAudioOutcome.Saved,
            is uniffi.tern_mobile.DeskAudioOutcome.DefaultNextStart,
            -> runCatching {
                // Errors from storing or flushing are swallowed, so the status line is still
                // returned even when the choice could not be remembered.
                prefs.put(key(kind), id)
                prefs.flush()
            }
            else -> Unit
        }
        return when (out) {
            is uniffi.tern_mobile.DeskAudioOutcome.Switched -> "$what: $name."
            is uniffi.tern_mobile.DeskAudioOutcome.Saved -> "$what: $name, from the next call."
            is uniffi.tern_mobile.DeskAudioOutcome.DefaultNextStart ->
                "$what: the system default, from the next time ${DeskLock.appName} starts."
            is uniffi.tern_mobile.DeskAudioOutcome.NotFound ->
                "$what not changed: $name is no longer connected."
            is uniffi.tern_mobile.DeskAudioOutcome.Unavailable ->
                "$what not changed: ${out.reason}."
            is uniffi.tern_mobile.DeskAudioOutcome.Failed ->
                "$what not changed: ${out.reason}."
        }
    }

    /** Re-apply the remembered default devices. */
    fun restore() {
        for (k in listOf(
            uniffi.tern_mobile.DeskAudioKind.MICROPHONE,
            uniffi.tern_mobile.DeskAudioKind.SPEAKER,
        )) {
            // An empty string means no choice was ever stored, and that kind is skipped; the
            // engine's outcome for a replayed id is ignored.
            val id = runCatching { prefs.get(key(k), "") }.getOrDefault("")
            if (id.isNotEmpty()) {
                runCatching { Desk.client.deskAudioChoose(k, id) }
            }
        }
    }

    /** Re-opens the sound devices by choosing microphone [id] again. */
    fun recover(id: String) {
        runCatching { Desk.client.deskAudioChoose(uniffi.tern_mobile.DeskAudioKind.MICROPHONE, id) }
    }

    /** Tells the call engine the system's devices changed, so it follows the system's current ones. */
    fun sync() {
        runCatching { Desk.client.deskCall(uniffi.tern_mobile.CallInput.AudioDevicesChanged(false)) }
    }

    private fun os(): String = System.getProperty("os.name").lowercase()

    private fun open(win: String, mac: String): Boolean = runCatching {
        ProcessBuilder(
            when {
                // The empty argument fills the window-title slot of start, so the settings URI is
                // opened instead of being taken as the title.
                os().contains("win") -> listOf("cmd", "/c", "start", "", win)
                // On systems that are neither Windows nor macOS the non-local return yields false
                // without starting a process.
                os().contains("mac") -> listOf("open", mac)
                else -> return false
            },
        ).start()
        // True only means the launcher process started, not that the settings pane actually
        // opened.
        true
    }.getOrDefault(false)

    /** Open the OS pane where system defaults can be changed. */
    fun openSoundSettings(): Boolean =
        open("ms-settings:sound", "x-apple.systempreferences:com.apple.preference.sound")

    fun openMicPrivacy(): Boolean =
        open(
            "ms-settings:privacy-microphone",
            "x-apple.systempreferences:com.apple.preference.security?Privacy_Microphone",
        )
}
