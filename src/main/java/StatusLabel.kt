import uniffi.tern_mobile.ModStatus

/** A moderation case's status as a word: "open", "dismissed", "removed", "restored". */
fun statusLabel(s: ModStatus): String = s.name.lowercase()
