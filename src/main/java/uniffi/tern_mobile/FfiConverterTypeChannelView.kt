/*
 * Serializes a ChannelView as seven fields in a fixed sequence: strings, unsigned counts, a long
 * and a boolean, each through its type's converter. All three methods must list the fields
 * identically.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a ChannelView field by field, in declaration order.
 */
public object FfiConverterTypeChannelView: FfiConverterRustBuffer<ChannelView> {
    override fun read(buf: ByteBuffer): ChannelView {
        // Argument order here is evaluation order, so id is consumed first and isDefault last,
        // matching write.
        return ChannelView(
            `id` = FfiConverterString.read(buf),
            `name` = FfiConverterString.read(buf),
            `messageCount` = FfiConverterUInt.read(buf),
            `preview` = FfiConverterString.read(buf),
            `latestAt` = FfiConverterLong.read(buf),
            `unread` = FfiConverterUInt.read(buf),
            `isDefault` = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Sums each field's encoded size. id, name and preview contribute whatever FfiConverterString
     * reports for their text.
     */
    override fun allocationSize(value: ChannelView) = (
        FfiConverterString.allocationSize(value.`id`) +
        FfiConverterString.allocationSize(value.`name`) +
        FfiConverterUInt.allocationSize(value.`messageCount`) +
        FfiConverterString.allocationSize(value.`preview`) +
        FfiConverterLong.allocationSize(value.`latestAt`) +
        FfiConverterUInt.allocationSize(value.`unread`) +
        FfiConverterBoolean.allocationSize(value.`isDefault`)
    )

    override fun write(value: ChannelView, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterUInt.write(value.`messageCount`, buf)
        FfiConverterString.write(value.`preview`, buf)
        FfiConverterLong.write(value.`latestAt`, buf)
        FfiConverterUInt.write(value.`unread`, buf)
        FfiConverterBoolean.write(value.`isDefault`, buf)
    }
}
