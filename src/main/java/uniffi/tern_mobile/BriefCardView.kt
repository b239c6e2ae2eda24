/*
 * Mutable record for one brief card; data-class equality compares all nine fields, including the
 * aiGenerated flag.
 */
package uniffi.tern_mobile

data class BriefCardView (
    var `kind`: kotlin.String, 
    var `title`: kotlin.String, 
    var `detail`: kotlin.String, 
    var `sourceKind`: kotlin.String, 
    var `sourceSpaceId`: kotlin.String, 
    var `sourceId`: kotlin.String, 
    var `sourceAtMs`: kotlin.Long, 
    var `sourceLabel`: kotlin.String, 
    var `aiGenerated`: kotlin.Boolean
) {
    companion object
}
