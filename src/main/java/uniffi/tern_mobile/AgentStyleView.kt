/*
 * Carries a mutable laneOpen flag and three strings: label, sentence, code.
 */
package uniffi.tern_mobile

data class AgentStyleView(
    var `laneOpen`: kotlin.Boolean,
    var `label`: kotlin.String,
    var `sentence`: kotlin.String,
    var `code`: kotlin.String
) {
    companion object
}
