import java.awt.Color
import java.awt.Font
import java.awt.MenuItem
import java.awt.PopupMenu
import java.awt.SystemTray
import java.awt.TrayIcon
import java.awt.image.BufferedImage
import uniffi.tern_mobile.SpaceView
import com.prinoza.desk.DeskLock

object Notify {
    /// Is the Desk window focused? Defaults to true; kept as a lambda so it can be replaced.
    var windowFocused: () -> Boolean = { true }

    /// Delivery of (title, body). The default shows a balloon on the tray icon.
    var sink: (String, String) -> Unit = { t, b -> icon()?.displayMessage(t, b, TrayIcon.MessageType.NONE) }

    /// room id -> newest event timestamp seen so far. Seeded by [prime] and advanced by
    /// [spaceChanged], so only activity newer than the baseline can notify.
    private val lastSeen = HashMap<String, Long>()

    private var tray: TrayIcon? = null

    /// Routes of posted notices; a tray click consumes the newest one.
    val routes = NoticeRoutes()

    /// Clock, replaceable.
    var now: () -> Long = System::currentTimeMillis

    /// True while the rooms list is showing. Together with window focus and the lock state
    /// it decides whether the user can already see knocks.
    @Volatile
    var roomsListShowing: Boolean = false

    /**
     * Builds the tray icon once and caches it. Returns null when the platform has no tray or
     * adding fails; nothing is cached then, so the next call tries again.
     */
    internal fun icon(): TrayIcon? {
        tray?.let { return it }
        if (!SystemTray.isSupported()) return null
        val img = BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB)
        val g = img.createGraphics()
        g.color = Color(14, 124, 139)
        g.fillRoundRect(0, 0, 32, 32, 10, 10)
        g.color = Color.WHITE
        g.font = Font("SansSerif", Font.BOLD, 20)
        g.drawString("T", 9, 24)
        g.dispose()
        val icon = TrayIcon(img, "Tern")
        icon.isImageAutoSize = true
        icon.addActionListener { clicked() } // newest route consumed at tap time
        val menu = PopupMenu()
        val open = MenuItem("Open Tern")
        open.addActionListener { DeskWindow.front() }
        menu.add(open)
        icon.popupMenu = menu
        try {
            SystemTray.getSystemTray().add(icon)
            // Cached only after add succeeds, so a failed add is retried later.
            tray = icon
            return icon
        } catch (_: Throwable) {
            return null // no tray host: no notification, not a crash
        }
    }

    /// Tap on the tray: consume the last posted notice's route, then bring Desk to the front.
    fun clicked() {
        routes.clicked(now())?.let { DeskRoute.request(it) }
        DeskWindow.front()
    }

    /// The window gained focus: tell [routes] the user is looking.
    fun focusGained() {
        routes.focused()
    }

    /// Remember the notice's route for a later tap, then deliver it through [sink].
    fun post(n: DeskNotices.Notice) {
        // The route is stored before delivery, so a tap while the balloon shows already finds it.
        routes.posted(n.route, now())
        sink(n.title, n.body)
    }

    /// Withdraw pending notifications by removing the tray icon. [lastSeen] survives.
    fun withdrawAll() {
        routes.focused()
        val current = tray ?: return
        // Cleared before removal, so the next icon() builds and adds a fresh icon whether or not
        // remove succeeds.
        tray = null
        try {
            SystemTray.getSystemTray().remove(current)
        } catch (_: Throwable) {
        }
    }

    /// Seed the baseline. Only ever `putIfAbsent`: rooms already tracked keep their value.
    fun prime(rooms: List<SpaceView>) {
        // A room seen for the first time gets its current latestAt, so its existing history never
        // notifies.
        for (room in rooms) lastSeen.putIfAbsent(room.id, room.latestAt)
    }

    /// Called for every changed space id: rescans knocks, then compares the room's newest
    /// activity against its previous baseline, advances the baseline and posts any notice.
    fun spaceChanged(spaceId: String) {
        // Runs first, and even when the space id is no longer among the rooms.
        knocks()
        // An unknown space id leaves its baseline untouched.
        val view = Desk.rooms().firstOrNull { it.id == spaceId } ?: return
        // Read before the overwrite below. It is null for a room never primed or seen.
        val was = lastSeen[spaceId]
        lastSeen[spaceId] = view.latestAt
        val notice = DeskNotices.evaluate(view, was, windowFocused(), DeskPrefs.hideMessageText)
        if (notice != null) post(notice)
    }

    /// Knock scan: posts the knocks [DeskNotices.knocksToTell] selects and stores the set
    /// [DeskNotices.knocksRemembered] returns when it changed. Knocks count as visible only
    /// while the window is focused, unlocked and showing the rooms list. By default the
    /// pending knocks come from DeskJoins.
    fun knocks(pending: List<DeskNotices.Knock> = DeskJoins.all().map {
        DeskNotices.knock(
            it
        )
    }) {
        val visible = windowFocused() && !DeskLock.locked && roomsListShowing
        val told = DeskPrefs.knocksTold
        val hide = DeskPrefs.hideMessageText
        for (knock in DeskNotices.knocksToTell(pending, told, visible)) {
            val (title, body) = DeskNotices.knockLines(knock, hide)
            post(DeskNotices.Notice(title, body, DeskNotices.Route(knock.spaceId)))
        }
        val next = DeskNotices.knocksRemembered(pending, told, visible)
        // Written back only on change, so an unchanged scan leaves the preference alone.
        if (next != told) DeskPrefs.knocksTold = next
    }
}
