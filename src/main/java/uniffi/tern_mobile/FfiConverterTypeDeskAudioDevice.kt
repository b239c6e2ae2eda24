/*
 * Converts a DeskAudioDevice to and from a byte buffer as two consecutive strings, id then name;
 * read, allocationSize and write must all keep that same field order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeDeskAudioDevice : FfiConverterRustBuffer<DeskAudioDevice> {
  override fun read(buf: ByteBuffer): DeskAudioDevice {
    return DeskAudioDevice(
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
    )
  }

  override fun allocationSize(value: DeskAudioDevice) = (
      FfiConverterString.allocationSize(value.`id`) +
      FfiConverterString.allocationSize(value.`name`)
  )

  override fun write(value: DeskAudioDevice, buf: ByteBuffer) {
    FfiConverterString.write(value.`id`, buf)
    FfiConverterString.write(value.`name`, buf)
  }
}
