/*
 * A mutable record pairing a Digest with its summary, support details and generation data.
 */
package uniffi.tern_mobile

data class NeuralDigest (
    var `digest`: Digest, 
    var `summary`: kotlin.String, 
    var `fullySupported`: kotlin.Boolean, 
    var `unsupported`: List<kotlin.String>
    , 
    var `note`: kotlin.String, 
    var `usedModel`: kotlin.Boolean, 
    var `tokensPerSecond`: kotlin.Double, 
    var `generatedBy`: kotlin.String
) {
    
    /**
     * The empty companion lets extension functions attach to the type itself.
     */
    companion object
}
