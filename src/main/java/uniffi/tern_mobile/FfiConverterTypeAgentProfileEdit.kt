/*
 * Converts an AgentProfileEdit, made of fourteen string fields, to and from the UniFFI byte
 * buffer; the preset converter also uses it for each preset's profile. All three methods must list
 * the fields in one shared order, name first and preset last, because the encoding carries only
 * the values in sequence.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeAgentProfileEdit: FfiConverterRustBuffer<AgentProfileEdit> {
    override fun read(buf: ByteBuffer): AgentProfileEdit {
        // With fourteen arguments of the same string type, the compiler cannot catch a swapped
        // pair; each position here must match the constructor's parameter order and the write
        // below.
        return AgentProfileEdit(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The total is the sum of the fourteen string sizes, so an empty string still counts its
     * length prefix.
     */
    override fun allocationSize(value: AgentProfileEdit) = (
            FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.face) +
            FfiConverterString.allocationSize(value.skin) +
            FfiConverterString.allocationSize(value.hair) +
            FfiConverterString.allocationSize(value.outfit) +
            FfiConverterString.allocationSize(value.palette) +
            FfiConverterString.allocationSize(value.expression) +
            FfiConverterString.allocationSize(value.badge) +
            FfiConverterString.allocationSize(value.tone) +
            FfiConverterString.allocationSize(value.length) +
            FfiConverterString.allocationSize(value.format) +
            FfiConverterString.allocationSize(value.help) +
            FfiConverterString.allocationSize(value.tagline) +
            FfiConverterString.allocationSize(value.preset)
    )

    /**
     * write moves the buffer's position forward field by field, so it relies on the buffer having
     * at least allocationSize bytes left.
     */
    override fun write(value: AgentProfileEdit, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.face, buf)
        FfiConverterString.write(value.skin, buf)
        FfiConverterString.write(value.hair, buf)
        FfiConverterString.write(value.outfit, buf)
        FfiConverterString.write(value.palette, buf)
        FfiConverterString.write(value.expression, buf)
        FfiConverterString.write(value.badge, buf)
        FfiConverterString.write(value.tone, buf)
        FfiConverterString.write(value.length, buf)
        FfiConverterString.write(value.format, buf)
        FfiConverterString.write(value.help, buf)
        FfiConverterString.write(value.tagline, buf)
        FfiConverterString.write(value.preset, buf)
    }
}
