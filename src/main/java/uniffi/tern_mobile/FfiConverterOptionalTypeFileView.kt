/*
 * Adds nullability to the FileView converter. One tag byte comes before its encoding, and a null
 * value is that byte alone, so allocationSize returns 1 for null.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A FileView or null: an i8 tag (0 null, 1 present), then the value.
 */
public object FfiConverterOptionalTypeFileView: FfiConverterRustBuffer<FileView?> {
    override fun read(buf: ByteBuffer): FileView? {
        // Reading treats every nonzero tag as present, not only 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFileView.read(buf)
    }

    override fun allocationSize(value: FileView?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeFileView.allocationSize(value)
        }
    }

    override fun write(value: FileView?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFileView.write(value, buf)
        }
    }
}
