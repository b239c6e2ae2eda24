package uniffi.tern_mobile

/** Record: draft text and its quotes. */
data class AppleDraft(var `text`: kotlin.String, var `quotes`: List<kotlin.String>) {
    /**
     * The empty companion lets extension functions be declared on AppleDraft.Companion.
     */
    companion object
}
