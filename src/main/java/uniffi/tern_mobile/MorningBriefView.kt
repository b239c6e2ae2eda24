/*
 * A mutable value record for one morning brief, compared and hashed by all seven fields.
 */
package uniffi.tern_mobile

data class MorningBriefView(
    var `dayLabel`: kotlin.String,
    var `atMs`: kotlin.Long,
    var `delivered`: kotlin.Boolean,
    var `cards`: List<BriefCardView>,
    var `more`: kotlin.UInt,
    var `note`: kotlin.String,
    var `generatedBy`: kotlin.String,
) {
    companion object
}
