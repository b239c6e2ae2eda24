/*
 * Carries a MorningBriefView across the native boundary as seven fields: a string, a Long, a flag,
 * a list of brief cards, a count and two more strings. read, allocationSize and write all visit
 * these fields in one shared order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeMorningBriefView : FfiConverterRustBuffer<MorningBriefView> {
  override fun read(buf: ByteBuffer): MorningBriefView {
    return MorningBriefView(
      FfiConverterString.read(buf),
      FfiConverterLong.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterSequenceTypeBriefCardView.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
    )
  }

  /**
   * The sum is the exact byte length that write produces. In UniFFI's encoding the Long, Boolean
   * and UInt add a fixed 8 + 1 + 4 = 13 bytes, while the strings and the card list vary with their
   * content.
   */
  override fun allocationSize(value: MorningBriefView) = (
      FfiConverterString.allocationSize(value.`dayLabel`) +
      FfiConverterLong.allocationSize(value.`atMs`) +
      FfiConverterBoolean.allocationSize(value.`delivered`) +
      FfiConverterSequenceTypeBriefCardView.allocationSize(value.`cards`) +
      FfiConverterUInt.allocationSize(value.`more`) +
      FfiConverterString.allocationSize(value.`note`) +
      FfiConverterString.allocationSize(value.`generatedBy`)
  )

  override fun write(value: MorningBriefView, buf: ByteBuffer) {
    FfiConverterString.write(value.`dayLabel`, buf)
    FfiConverterLong.write(value.`atMs`, buf)
    FfiConverterBoolean.write(value.`delivered`, buf)
    FfiConverterSequenceTypeBriefCardView.write(value.`cards`, buf)
    FfiConverterUInt.write(value.`more`, buf)
    FfiConverterString.write(value.`note`, buf)
    FfiConverterString.write(value.`generatedBy`, buf)
  }
}
