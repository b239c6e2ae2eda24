/*
 * Serializes a CallView as nine fields back to back: two strings, four booleans, a CallOutcome tag
 * and two longs, each through its own converter. read, allocationSize and write must keep the same
 * field sequence.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a CallView field by field, in declaration order.
 */
public object FfiConverterTypeCallView: FfiConverterRustBuffer<CallView> {
    override fun read(buf: ByteBuffer): CallView {
        // Named arguments are evaluated in the order written, so this list is the read order and
        // must match write below.
        return CallView(
            `spaceId` = FfiConverterString.read(buf),
            `peer` = FfiConverterString.read(buf),
            `video` = FfiConverterBoolean.read(buf),
            `outgoing` = FfiConverterBoolean.read(buf),
            `ringEveryone` = FfiConverterBoolean.read(buf),
            `missed` = FfiConverterBoolean.read(buf),
            `outcome` = FfiConverterTypeCallOutcome.read(buf),
            `atMs` = FfiConverterLong.read(buf),
            `durationSecs` = FfiConverterLong.read(buf),
        )
    }

    /**
     * The total is the two string sizes, plus the four flag sizes, plus a constant 4 bytes for
     * outcome, plus both long sizes, each as its converter reports it.
     */
    override fun allocationSize(value: CallView) = (
        FfiConverterString.allocationSize(value.`spaceId`) +
        FfiConverterString.allocationSize(value.`peer`) +
        FfiConverterBoolean.allocationSize(value.`video`) +
        FfiConverterBoolean.allocationSize(value.`outgoing`) +
        FfiConverterBoolean.allocationSize(value.`ringEveryone`) +
        FfiConverterBoolean.allocationSize(value.`missed`) +
        FfiConverterTypeCallOutcome.allocationSize(value.`outcome`) +
        FfiConverterLong.allocationSize(value.`atMs`) +
        FfiConverterLong.allocationSize(value.`durationSecs`)
    )

    override fun write(value: CallView, buf: ByteBuffer) {
        FfiConverterString.write(value.`spaceId`, buf)
        FfiConverterString.write(value.`peer`, buf)
        FfiConverterBoolean.write(value.`video`, buf)
        FfiConverterBoolean.write(value.`outgoing`, buf)
        FfiConverterBoolean.write(value.`ringEveryone`, buf)
        FfiConverterBoolean.write(value.`missed`, buf)
        FfiConverterTypeCallOutcome.write(value.`outcome`, buf)
        FfiConverterLong.write(value.`atMs`, buf)
        FfiConverterLong.write(value.`durationSecs`, buf)
    }
}
