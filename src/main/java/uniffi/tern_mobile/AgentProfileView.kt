/*
 * Holds one agent profile as seventeen mutable fields: sixteen strings plus the Long savedMs.
 * Generated equals, hashCode and copy cover every field.
 */
package uniffi.tern_mobile

data class AgentProfileView(
    var `name`: kotlin.String,
    var `face`: kotlin.String,
    var `skin`: kotlin.String,
    var `hair`: kotlin.String,
    var `outfit`: kotlin.String,
    var `palette`: kotlin.String,
    var `expression`: kotlin.String,
    var `badge`: kotlin.String,
    var `tone`: kotlin.String,
    var `length`: kotlin.String,
    var `format`: kotlin.String,
    var `help`: kotlin.String,
    var `tagline`: kotlin.String,
    var `preset`: kotlin.String,
    var `savedMs`: kotlin.Long,
    var `signedBy`: kotlin.String,
    var `styleLabel`: kotlin.String
) {
    /**
     * The empty companion object gives extension functions a place to attach to the type.
     */
    companion object
}
