import java.io.File
import uniffi.tern_mobile.ChannelView
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.ModCase
import uniffi.tern_mobile.SpaceHome
import uniffi.tern_mobile.SpaceView
import uniffi.tern_mobile.StatusView
import uniffi.tern_mobile.TernClient

/**
 * The desk's one core client and the reads every surface shares. Failures come back as the
 * core's sentence inside a Result, or as an empty list where a surface only shows what there is.
 */
object Desk {
    /** The data folder the client was opened on; "" until [start]. */
    var dataDirPath: String = ""
        private set

    lateinit var client: TernClient
        private set

    /** Opens the core on [dir], sealed with this machine's store key where it has one. */
    fun start(dir: String) {
        dataDirPath = dir
        val key = DeskStoreKey.load(dir)
        client = TernClient.openSealed(dir, key.keyB64, key.keystore, key.problem)
    }

    /** The rooms on the chat list; hidden (vaulted) rooms are kept out by the core. */
    fun rooms(): List<SpaceView> = runCatching { client.spaces() }.getOrDefault(emptyList())

    /** The room's channels; the first is the default. */
    fun channels(spaceId: String): List<ChannelView> =
        runCatching { client.channels(spaceId) }.getOrDefault(emptyList())

    /** The channel's messages, oldest first. */
    fun messages(spaceId: String, channelId: String): List<MessageView> =
        runCatching { client.channelMessages(spaceId, channelId) }.getOrDefault(emptyList())

    /**
     * Sends [file] into the channel. Photos are cleaned first (orientation applied, metadata
     * dropped) unless [cleanPhoto] is false; the file's name and its type, read from the name,
     * travel with it.
     */
    fun attach(
        spaceId: String, channelId: String, file: File, caption: String, cleanPhoto: Boolean = true,
    ): Result<MessageView> = runCatching {
        val mime = java.net.URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val cleaned = if (cleanPhoto && mime.startsWith("image/")) PhotoClean.clean(file, mime) ?: error("That picture could not be read.") else null
        val sentMime = if (cleaned != null && mime != "image/png") "image/jpeg" else mime
        client.sendMediaCaptioned(
            spaceId, channelId, sentMime, cleaned ?: file.readBytes(), 0L, false, caption, file.name,
        )
    }

    /** Cases I reported in this room ("About me"). */
    fun myCases(spaceId: String): List<ModCase> =
        runCatching { client.myModeration(spaceId) }.getOrDefault(emptyList())

    fun renameChannel(spaceId: String, channelId: String, name: String): Result<Unit> =
        runCatching { client.renameChannel(spaceId, channelId, name) }

    /** Toggles my [emoji] on a message and counts it among my recent emoji. */
    fun react(spaceId: String, channelId: String, messageId: String, emoji: String): Result<Unit> =
        runCatching {
            client.toggleReactionIn(spaceId, channelId, messageId, emoji)
            client.recordEmojiUse(emoji)
        }

    fun pinned(spaceId: String, channelId: String): List<MessageView> =
        runCatching { client.pinnedMessages(spaceId, channelId) }.getOrDefault(emptyList())

    /** Space Home: the latest poll, one tile per channel, the photo count; null when refused. */
    fun home(spaceId: String): SpaceHome? = runCatching { client.spaceHome(spaceId) }.getOrNull()

    fun statuses(spaceId: String): List<StatusView> =
        runCatching { client.activeStatuses(spaceId) }.getOrDefault(emptyList())
}
