/*
 * Carries one board suggestion as a mutable record pairing its kind, text and amount with the
 * details of its source message.
 */
package uniffi.tern_mobile

data class BoardSuggestion (
    var `id`: kotlin.String, 
    var `kind`: BoardKind, 
    var `text`: kotlin.String, 
    var `detail`: kotlin.String, 
    var `whenText`: kotlin.String, 
    var `amountMinor`: kotlin.Long, 
    var `currency`: kotlin.String, 
    var `cadence`: kotlin.String, 
    var `sourceChannel`: kotlin.String, 
    var `sourceMessageId`: kotlin.String, 
    var `sourceAuthor`: kotlin.String, 
    var `sourceAt`: kotlin.Long, 
    var `evidence`: kotlin.String, 
    var `capability`: kotlin.String
) {
    /**
     * Empty, so code can attach extension members to the companion.
     */
    companion object
}
