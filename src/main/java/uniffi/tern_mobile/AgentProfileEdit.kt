package uniffi.tern_mobile

/**
 * An editable agent persona. Every field always carries a concrete value.
 */
data class AgentProfileEdit(
    /** Display name. */
    var `name`: kotlin.String,
    /** Face id. */
    var `face`: kotlin.String,
    /** Trait id for the skin tone. */
    var `skin`: kotlin.String,
    /** Trait id for the hair. */
    var `hair`: kotlin.String,
    /** Trait id for the outfit. */
    var `outfit`: kotlin.String,
    /** Trait id for the colour palette. */
    var `palette`: kotlin.String,
    /** Trait id for the expression. */
    var `expression`: kotlin.String,
    /** Trait id for the badge. */
    var `badge`: kotlin.String,
    /** Trait id for the word tone. */
    var `tone`: kotlin.String,
    /** Trait id for the reply length. */
    var `length`: kotlin.String,
    /** Trait id for the reply format. */
    var `format`: kotlin.String,
    /** Trait id for how much help it gives. */
    var `help`: kotlin.String,
    /** Short tagline. */
    var `tagline`: kotlin.String,
    /** Id of the preset this profile is based on. */
    var `preset`: kotlin.String
) {
    /**
     * Kept empty so extension functions and values can be declared on AgentProfileEdit.Companion
     * and called on the type name, like static members. Removing it stops any such extension from
     * compiling.
     */
    companion object
}
