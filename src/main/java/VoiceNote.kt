import uniffi.tern_mobile.MessageView

/** Sends a recorded WAV as a voice note lasting [durationMs]. */
fun sendVoiceNote(spaceId: String, channelId: String, wav: ByteArray, durationMs: Long): Result<MessageView> =
    runCatching { Desk.client.sendAttachmentIn(spaceId, channelId, "audio/wav", wav, durationMs) }
