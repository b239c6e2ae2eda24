package uniffi.tern_mobile

/**
 * Equality and hashCode cover every field, tokensPerSecond included, so two otherwise identical
 * translations with different throughput compare unequal.
 */
data class Translation (
    /**
     * The candidate text — the model's output, verbatim.
     *
     * The shells must show it only alongside [`note`].
     */
    var `text`: kotlin.String, 
    /**
     * The target language the text is a candidate in.
     */
    var `targetLanguage`: kotlin.String, 
    /**
     * That language's human name, for display.
     */
    var `targetName`: kotlin.String, 
    /**
     * The gate refused the exchange outright.
     */
    var `withheld`: kotlin.Boolean, 
    /**
     * Some substrings were withheld but the rest was translated.
     */
    var `partlyWithheld`: kotlin.Boolean, 
    /**
     * Footer text shown with the translation.
     */
    var `note`: kotlin.String, 
    /**
     * One short line on what produced this and what ran where.
     * Display-only.
     */
    var `generatedBy`: kotlin.String, 
    var `tokensPerSecond`: kotlin.Double
) {
    /**
     * Kept empty as a target for companion extensions.
     */
    companion object
}
