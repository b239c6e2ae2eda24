package uniffi.tern_mobile

/**
 * A starting-point profile for the picker: an id, the label and blurb
 * shown for it, and the [AgentProfileEdit] it fills in.
 */
data class AgentPresetView(
    /** Preset id. */
    var `id`: kotlin.String,
    /** Display label. */
    var `label`: kotlin.String,
    /** Short description. */
    var `blurb`: kotlin.String,
    /** The profile this preset sets. */
    var `profile`: AgentProfileEdit
) {
    /**
     * Empty, so helpers can be attached as extensions on AgentPresetView.Companion.
     */
    companion object
}
