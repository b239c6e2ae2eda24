/*
 * Encodes a NoticedView as four strings and one unsigned byte, read and written in a single fixed
 * order that both sides of the native boundary must share.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeNoticedView : FfiConverterRustBuffer<NoticedView> {
  override fun read(buf: ByteBuffer): NoticedView {
    return NoticedView(
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterUByte.read(buf),
      FfiConverterString.read(buf),
    )
  }

  override fun allocationSize(value: NoticedView) = (
      FfiConverterString.allocationSize(value.`memoryClass`) +
      FfiConverterString.allocationSize(value.`statement`) +
      FfiConverterString.allocationSize(value.`sourceRef`) +
      FfiConverterUByte.allocationSize(value.`confidence`) +
      FfiConverterString.allocationSize(value.`evidence`)
  )

  override fun write(value: NoticedView, buf: ByteBuffer) {
    FfiConverterString.write(value.`memoryClass`, buf)
    FfiConverterString.write(value.`statement`, buf)
    FfiConverterString.write(value.`sourceRef`, buf)
    // confidence is a UByte, so it takes one byte and can hold only values 0 through 255. It sits
    // between sourceRef and evidence in every pass.
    FfiConverterUByte.write(value.`confidence`, buf)
    FfiConverterString.write(value.`evidence`, buf)
  }
}
