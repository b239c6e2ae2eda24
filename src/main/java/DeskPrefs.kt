import java.io.File
import java.util.Properties

/**
 * Tiny local key/value store for desk preferences that belong to THIS computer.
 * Stored next to the app data (desk-prefs.properties).
 */
object DeskPrefs {

    /**
     * A getter rather than a stored value, so the path follows Desk.dataDirPath at each access. An
     * empty path falls back to the working directory.
     */
    private val file: File
        get() = File(Desk.dataDirPath.ifEmpty { "." }, "desk-prefs.properties")

    /**
     * Loaded once, on first use. A missing or unreadable file leaves it empty, so every getter
     * returns its default.
     */
    private val props: Properties by lazy {
        Properties().also { p ->
            runCatching { file.inputStream().use { p.load(it) } }
        }
    }

    @Synchronized
    fun get(key: String): String? = props.getProperty(key)

    @Synchronized
    fun set(key: String, value: String) {
        // Memory is updated before the write, so reads in this run see the new value even when the
        // save fails.
        props.setProperty(key, value)
        // Write failures are swallowed. The value then lives only until the app exits.
        runCatching {
            file.parentFile?.mkdirs()
            // Properties.store rewrites the whole file on every set.
            file.outputStream().use { props.store(it, "Tern desk preferences (this computer only)") }
        }
    }

    /**
     * Only the exact strings "true" and "false" parse. Any other stored text yields the default.
     */
    fun bool(key: String, default: Boolean): Boolean =
        get(key)?.toBooleanStrictOrNull() ?: default

    /** Whether this desk tells the others it's around. Defaults to on. */
    var sharePresence: Boolean
        get() = bool("sharePresence", true)
        set(v) = set("sharePresence", v.toString())

    /** Per-channel "collapse new threads" setting. Device pref (not shared). */
    fun collapsing(spaceId: String, channelId: String): Boolean =
        bool("threads.collapse.$spaceId.$channelId", false)

    fun setCollapsing(spaceId: String, channelId: String, on: Boolean) =
        set("threads.collapse.$spaceId.$channelId", on.toString())

    /** Whether notifications hide the message text. Defaults to off. Local desk pref. */
    var hideMessageText: Boolean
        get() = bool("notify.hideMessageText", false)
        set(v) = set("notify.hideMessageText", v.toString())

    /** Ids we've already told a knock arrived for (so one knock notifies once). Device-local;
     *  stored as a sorted, comma-separated list. */
    var knocksTold: Set<String>
        get() = (get("notify.knocksTold") ?: "").split(',').filter { it.isNotBlank() }.toSet()
        set(v) = set("notify.knocksTold", v.sorted().joinToString(","))

    /** The last clipboard link we already asked about (so the same link doesn't re-prompt).
     *  Device-local. "" = none. */
    var clipboardLinkSeen: String
        get() = get("invite.clipboardSeen") ?: ""
        set(v) = set("invite.clipboardSeen", v)

    /** The release version the update bar saw and dismissed with Not now. "" = none. */
    var updateNotNow: String
        get() = get("update.notNow") ?: ""
        set(v) = set("update.notNow", v)

    /** One-time offer flag set by the lock migration. Device-local. Defaults to off. */
    var lockNoticeOffer: Boolean
        get() = bool("notify.lockOffer", false)
        set(v) = set("notify.lockOffer", v.toString())

    /**
     * Run the notification-defaults migration once per device. Idempotent via
     * notify.lockMigrated; applies [DeskNotices.lockMigration] when it returns a result.
     */
    fun migrateNotificationsForLock(lockOn: Boolean) {
        // A null result returns early and leaves notify.lockMigrated unset.
        val m = DeskNotices.lockMigration(bool("notify.lockMigrated", false), lockOn, hideMessageText)
            ?: return
        // The write is skipped when the value is unchanged, so no rewrite happens on disk.
        if (m.hide != hideMessageText) hideMessageText = m.hide
        if (m.offer) lockNoticeOffer = true
        // Mark migrated last, after the changes above are applied.
        set("notify.lockMigrated", "true")
    }
}
