/*
 * Holds one displayed board entry in fifteen mutable fields; amountMinor is a Long kept beside a
 * separate currency string.
 */
package uniffi.tern_mobile

/** Record: one entry as displayed. */
data class BoardEntry(var `id`: kotlin.String, var `kind`: BoardKind, var `text`: kotlin.String, var `detail`: kotlin.String, var `whenText`: kotlin.String, var `amountMinor`: kotlin.Long, var `currency`: kotlin.String, var `cadence`: kotlin.String, var `sourceChannel`: kotlin.String, var `sourceMessageId`: kotlin.String, var `addedBy`: kotlin.String, var `addedAt`: kotlin.Long, var `viaAgent`: kotlin.Boolean, var `done`: kotlin.Boolean, var `doneBy`: List<kotlin.String>) {
    /**
     * Empty, so extensions can attach to BoardEntry.Companion.
     */
    companion object
}
