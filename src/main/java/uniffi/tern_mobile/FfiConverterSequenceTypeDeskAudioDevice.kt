/*
 * Turns a List<DeskAudioDevice> into a count-prefixed run of element encodings and back, passing
 * each element to FfiConverterTypeDeskAudioDevice.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of DeskAudioDevice: an Int count, then each item.
 */
public object FfiConverterSequenceTypeDeskAudioDevice: FfiConverterRustBuffer<List<DeskAudioDevice>> {
    override fun read(buf: ByteBuffer): List<DeskAudioDevice> {
        val len = buf.getInt()
        // The count fixes how many elements are read next, and a negative count makes List throw.
        return List<DeskAudioDevice>(len) {
            FfiConverterTypeDeskAudioDevice.read(buf)
        }
    }

    override fun allocationSize(value: List<DeskAudioDevice>): ULong {
        val sizeForLength = 4UL
        // Three 12-byte devices take 4 + 36 = 40.
        val sizeForItems = value.map { FfiConverterTypeDeskAudioDevice.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<DeskAudioDevice>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeDeskAudioDevice.write(it, buf)
        }
    }
}
