package uniffi.tern_mobile

/** One selectable option on a Decision request. */
data class ChoiceView(
    var `id`: kotlin.String,
    var `label`: kotlin.String
) {
    /**
     * Empty; gives ChoiceView a companion that extension functions can target.
     */
    companion object
}
