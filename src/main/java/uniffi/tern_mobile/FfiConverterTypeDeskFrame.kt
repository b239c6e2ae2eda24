/*
 * Serializes a DeskFrame as the identity string, width and height as unsigned ints, seq as an
 * unsigned long, then the rgba byte array, and reads the fields back in that same order to rebuild
 * it positionally.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeDeskFrame : FfiConverterRustBuffer<DeskFrame> {
  override fun read(buf: ByteBuffer): DeskFrame {
    return DeskFrame(
      FfiConverterString.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterULong.read(buf),
      FfiConverterByteArray.read(buf),
    )
  }

  override fun allocationSize(value: DeskFrame) = (
      FfiConverterString.allocationSize(value.`identity`) +
      FfiConverterUInt.allocationSize(value.`width`) +
      FfiConverterUInt.allocationSize(value.`height`) +
      FfiConverterULong.allocationSize(value.`seq`) +
      FfiConverterByteArray.allocationSize(value.`rgba`)
  )

  override fun write(value: DeskFrame, buf: ByteBuffer) {
    FfiConverterString.write(value.`identity`, buf)
    FfiConverterUInt.write(value.`width`, buf)
    FfiConverterUInt.write(value.`height`, buf)
    FfiConverterULong.write(value.`seq`, buf)
    // The rgba bytes go last and are sized from the array itself, with no check against width and
    // height.
    FfiConverterByteArray.write(value.`rgba`, buf)
  }
}
