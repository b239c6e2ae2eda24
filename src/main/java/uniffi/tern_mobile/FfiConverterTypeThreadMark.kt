/*
 * Encodes a thread marker as a message id, an optional root id and a UInt reply count, in that
 * order in read, allocationSize and write.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a ThreadMark field by field, in declaration order.
 */
public object FfiConverterTypeThreadMark: FfiConverterRustBuffer<ThreadMark> {
    override fun read(buf: ByteBuffer): ThreadMark {
        return ThreadMark(
            `messageId` = FfiConverterString.read(buf),
            `rootId` = FfiConverterOptionalString.read(buf),
            `replyCount` = FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: ThreadMark) = (
        FfiConverterString.allocationSize(value.`messageId`) +
        FfiConverterOptionalString.allocationSize(value.`rootId`) +
        FfiConverterUInt.allocationSize(value.`replyCount`)
    )

    override fun write(value: ThreadMark, buf: ByteBuffer) {
        FfiConverterString.write(value.`messageId`, buf)
        // rootId may be null, and the optional converter takes both cases, so its size varies.
        FfiConverterOptionalString.write(value.`rootId`, buf)
        // replyCount takes 4 bytes, as FfiConverterUInt reports.
        FfiConverterUInt.write(value.`replyCount`, buf)
    }
}
