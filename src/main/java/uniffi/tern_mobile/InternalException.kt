package uniffi.tern_mobile

/** A failure reported by the core; the message is the core's own sentence. */
class InternalException(message: String) : kotlin.Exception(message)
