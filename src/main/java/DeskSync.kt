import androidx.compose.runtime.mutableIntStateOf
import java.awt.Toolkit
import javax.swing.SwingUtilities
import uniffi.tern_mobile.SpaceObserver

/** Keeps the desk in step with the core: every change the core reports bumps [revision]. */
object DeskSync {
    /** Counts the core's changes; composables that read it refresh on each. */
    val revision = mutableIntStateOf(0)

    /** Told the id of each changed room, on the UI thread. */
    var onSpaceChanged: (String) -> Unit = {}

    private var relayUrl = RELAY_URL
    private var subscribed = false

    /** Remembers the relay and starts syncing at once when this desk is already set up. */
    fun attach(url: String) {
        relayUrl = url
        if (runCatching { Desk.client.isConfigured() }.getOrDefault(false)) start()
    }

    /** Listens to the core's changes (once) and starts syncing with the relay. */
    fun start() {
        // The event queue is made here, before the core's sync thread (which has no class loader)
        // can make it: the window's dispatch thread takes its class loader from the queue's maker.
        Toolkit.getDefaultToolkit().systemEventQueue
        if (!subscribed) subscribed = runCatching {
            Desk.client.subscribe(object : SpaceObserver {
                override fun onSpaceChanged(spaceId: String) = SwingUtilities.invokeLater {
                    revision.intValue++
                    DeskSync.onSpaceChanged(spaceId)
                }
            })
        }.isSuccess
        runCatching { Desk.client.startSync(relayUrl) }
    }
}
