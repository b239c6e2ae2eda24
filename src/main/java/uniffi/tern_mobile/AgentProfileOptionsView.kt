/*
 * Bundles eleven ChoiceView lists, a list of AgentPresetView and two unsigned limits into one
 * mutable data class with generated equality, hashCode and copy.
 */
package uniffi.tern_mobile

data class AgentProfileOptionsView (
    var `faces`: List<ChoiceView>, 
    var `skins`: List<ChoiceView>, 
    var `hairs`: List<ChoiceView>, 
    var `outfits`: List<ChoiceView>, 
    var `palettes`: List<ChoiceView>, 
    var `expressions`: List<ChoiceView>, 
    var `badges`: List<ChoiceView>, 
    var `tones`: List<ChoiceView>, 
    var `lengths`: List<ChoiceView>, 
    var `formats`: List<ChoiceView>, 
    var `helps`: List<ChoiceView>, 
    var `presets`: List<AgentPresetView>, 
    var `nameMax`: kotlin.UInt, 
    var `taglineMax`: kotlin.UInt
) {
    /**
     * Empty companion lets extension functions be declared on the class itself.
     */
    companion object
}
