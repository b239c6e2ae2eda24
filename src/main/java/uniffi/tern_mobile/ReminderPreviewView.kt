package uniffi.tern_mobile

/**
 * A projected delivery preview.
 */
data class ReminderPreviewView (
    /**
     * Plain-language delivery moment.
     */
    var `label`: kotlin.String, 
    var `note`: kotlin.String, 
    var `firstMs`: kotlin.Long
) {
    /**
     * Empty companion gives ReminderPreviewView.Companion a target for extension functions.
     */
    companion object
}
