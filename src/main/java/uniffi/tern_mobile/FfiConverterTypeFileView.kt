/*
 * Serializes a FileView as a name string, a size long and a mime string, in that order in every
 * method.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a FileView field by field, in declaration order.
 */
public object FfiConverterTypeFileView: FfiConverterRustBuffer<FileView> {
    override fun read(buf: ByteBuffer): FileView {
        // The long sits between the two strings, so name must be fully consumed before size can be
        // read from the right position.
        return FileView(
            `name` = FfiConverterString.read(buf),
            `size` = FfiConverterLong.read(buf),
            `mime` = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: FileView) = (
        FfiConverterString.allocationSize(value.`name`) +
        FfiConverterLong.allocationSize(value.`size`) +
        FfiConverterString.allocationSize(value.`mime`)
    )

    override fun write(value: FileView, buf: ByteBuffer) {
        FfiConverterString.write(value.`name`, buf)
        FfiConverterLong.write(value.`size`, buf)
        FfiConverterString.write(value.`mime`, buf)
    }
}
