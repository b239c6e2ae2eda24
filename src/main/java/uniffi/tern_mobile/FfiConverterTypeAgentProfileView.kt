/*
 * Converts an AgentProfileView record to and from a ByteBuffer as seventeen fields in one fixed
 * order: fourteen strings, then a Long, then two more strings. read rebuilds the record by pulling
 * each field in turn, allocationSize adds up the per-field sizes so a buffer can be sized before
 * write, and write emits the fields in that same order. All three methods must list the fields
 * identically, because moving or adding a field in only one of them shifts every later field and
 * misreads it.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeAgentProfileView : FfiConverterRustBuffer<AgentProfileView> {
    override fun read(buf: ByteBuffer): AgentProfileView {
        // The values are read in the order write produces them and passed positionally to the
        // constructor, so the fifteenth read is the Long that write emits for savedMs.
        return AgentProfileView(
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
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Each term asks that field's own converter for its size, so the total changes with the
     * contents of each record and is exact only while it covers the same fields write emits.
     */
    override fun allocationSize(value: AgentProfileView) = (
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterString.allocationSize(value.`face`) +
            FfiConverterString.allocationSize(value.`skin`) +
            FfiConverterString.allocationSize(value.`hair`) +
            FfiConverterString.allocationSize(value.`outfit`) +
            FfiConverterString.allocationSize(value.`palette`) +
            FfiConverterString.allocationSize(value.`expression`) +
            FfiConverterString.allocationSize(value.`badge`) +
            FfiConverterString.allocationSize(value.`tone`) +
            FfiConverterString.allocationSize(value.`length`) +
            FfiConverterString.allocationSize(value.`format`) +
            FfiConverterString.allocationSize(value.`help`) +
            FfiConverterString.allocationSize(value.`tagline`) +
            FfiConverterString.allocationSize(value.`preset`) +
            FfiConverterLong.allocationSize(value.`savedMs`) +
            FfiConverterString.allocationSize(value.`signedBy`) +
            FfiConverterString.allocationSize(value.`styleLabel`)
    )

    override fun write(value: AgentProfileView, buf: ByteBuffer) {
        FfiConverterString.write(value.`name`, buf)
        FfiConverterString.write(value.`face`, buf)
        FfiConverterString.write(value.`skin`, buf)
        FfiConverterString.write(value.`hair`, buf)
        FfiConverterString.write(value.`outfit`, buf)
        FfiConverterString.write(value.`palette`, buf)
        FfiConverterString.write(value.`expression`, buf)
        FfiConverterString.write(value.`badge`, buf)
        FfiConverterString.write(value.`tone`, buf)
        FfiConverterString.write(value.`length`, buf)
        FfiConverterString.write(value.`format`, buf)
        FfiConverterString.write(value.`help`, buf)
        FfiConverterString.write(value.`tagline`, buf)
        FfiConverterString.write(value.`preset`, buf)
        // savedMs is the only field here that is not a string, so read must use FfiConverterLong
        // at the matching fifteenth position to stay aligned.
        FfiConverterLong.write(value.`savedMs`, buf)
        FfiConverterString.write(value.`signedBy`, buf)
        FfiConverterString.write(value.`styleLabel`, buf)
    }
}
