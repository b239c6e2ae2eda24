import java.io.File
import uniffi.tern_mobile.MessageView

/**
 * Sends [png] as a sticker: cleaned as a PNG, so it keeps its transparency, and marked by the
 * mime parameter "sticker=true" ("image/png; sticker=true"), which the core reads as a sticker.
 */
fun sendSticker(spaceId: String, channelId: String, png: File): Result<MessageView> = runCatching {
    val bytes = PhotoClean.clean(png, "image/png") ?: error("That sticker could not be read.")
    Desk.client.sendAttachmentIn(spaceId, channelId, "image/png; sticker=true", bytes, 0L)
}
