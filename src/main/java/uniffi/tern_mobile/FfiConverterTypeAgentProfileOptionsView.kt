/*
 * Converts an AgentProfileOptionsView to and from the UniFFI byte buffer: eleven ChoiceView lists,
 * then a list of presets, then two unsigned limits. Each list goes to a sequence converter, and
 * the preset list in turn reaches the AgentPresetView and AgentProfileEdit converters, so one read
 * decodes the whole nested tree. read, allocationSize and write share one field order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeAgentProfileOptionsView: FfiConverterRustBuffer<AgentProfileOptionsView> {
    override fun read(buf: ByteBuffer): AgentProfileOptionsView {
        // The first eleven arguments all have the same list type, so only position tells faces
        // apart from helps; keep this order in step with write and the constructor.
        return AgentProfileOptionsView(
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeChoiceView.read(buf),
            FfiConverterSequenceTypeAgentPresetView.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * Nested sizes add up: each sequence counts its items' sizes plus its own count prefix, and
     * the two UInt limits add 4 bytes each, 8 in total.
     */
    override fun allocationSize(value: AgentProfileOptionsView) = (
            FfiConverterSequenceTypeChoiceView.allocationSize(value.faces) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.skins) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.hairs) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.outfits) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.palettes) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.expressions) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.badges) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.tones) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.lengths) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.formats) +
            FfiConverterSequenceTypeChoiceView.allocationSize(value.helps) +
            FfiConverterSequenceTypeAgentPresetView.allocationSize(value.presets) +
            FfiConverterUInt.allocationSize(value.nameMax) +
            FfiConverterUInt.allocationSize(value.taglineMax)
    )

    override fun write(value: AgentProfileOptionsView, buf: ByteBuffer) {
        FfiConverterSequenceTypeChoiceView.write(value.faces, buf)
        FfiConverterSequenceTypeChoiceView.write(value.skins, buf)
        FfiConverterSequenceTypeChoiceView.write(value.hairs, buf)
        FfiConverterSequenceTypeChoiceView.write(value.outfits, buf)
        FfiConverterSequenceTypeChoiceView.write(value.palettes, buf)
        FfiConverterSequenceTypeChoiceView.write(value.expressions, buf)
        FfiConverterSequenceTypeChoiceView.write(value.badges, buf)
        FfiConverterSequenceTypeChoiceView.write(value.tones, buf)
        FfiConverterSequenceTypeChoiceView.write(value.lengths, buf)
        FfiConverterSequenceTypeChoiceView.write(value.formats, buf)
        FfiConverterSequenceTypeChoiceView.write(value.helps, buf)
        // Presets come after all eleven choice lists, so read must get past those lists before it
        // decodes the presets.
        FfiConverterSequenceTypeAgentPresetView.write(value.presets, buf)
        // nameMax and taglineMax are written as unsigned 32-bit values and must stay the last two
        // fields, matching the last two reads.
        FfiConverterUInt.write(value.nameMax, buf)
        FfiConverterUInt.write(value.taglineMax, buf)
    }
}
