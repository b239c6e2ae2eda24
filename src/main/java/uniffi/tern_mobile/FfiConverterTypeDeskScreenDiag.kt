/*
 * Converts DeskScreenDiag to and from a byte buffer: an access flag, three unsigned counts
 * (cgDisplays, screens, windows), then the locked, guiSession and systemPicker flags. read,
 * allocationSize and write walk the fields in this same order because the constructor takes them
 * positionally.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeDeskScreenDiag : FfiConverterRustBuffer<DeskScreenDiag> {
  override fun read(buf: ByteBuffer): DeskScreenDiag {
    return DeskScreenDiag(
      FfiConverterBoolean.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterBoolean.read(buf),
    )
  }

  override fun allocationSize(value: DeskScreenDiag) = (
      FfiConverterBoolean.allocationSize(value.`access`) +
      FfiConverterUInt.allocationSize(value.`cgDisplays`) +
      FfiConverterUInt.allocationSize(value.`screens`) +
      FfiConverterUInt.allocationSize(value.`windows`) +
      FfiConverterBoolean.allocationSize(value.`locked`) +
      FfiConverterBoolean.allocationSize(value.`guiSession`) +
      FfiConverterBoolean.allocationSize(value.`systemPicker`)
  )

  override fun write(value: DeskScreenDiag, buf: ByteBuffer) {
    FfiConverterBoolean.write(value.`access`, buf)
    FfiConverterUInt.write(value.`cgDisplays`, buf)
    FfiConverterUInt.write(value.`screens`, buf)
    FfiConverterUInt.write(value.`windows`, buf)
    FfiConverterBoolean.write(value.`locked`, buf)
    FfiConverterBoolean.write(value.`guiSession`, buf)
    FfiConverterBoolean.write(value.`systemPicker`, buf)
  }
}
