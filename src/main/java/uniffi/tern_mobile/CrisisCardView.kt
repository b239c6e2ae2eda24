package uniffi.tern_mobile

/**
 * All fields are non-null vars, so a card can be edited in place.
 */
data class CrisisCardView (
    var `title`: kotlin.String, 
    /**
     * The verbatim 988 speak-aloud sentence
     */
    var `lines`: List<kotlin.String>, 
    /**
     * A local line/text, else a plain fallback sentence.
     */
    var `localLine`: kotlin.String, 
    /**
     * The resource language, e.g. "en".
     */
    var `language`: kotlin.String
) {
    companion object
}
