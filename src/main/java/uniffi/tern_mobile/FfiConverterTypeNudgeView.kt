/*
 * Moves a NudgeView across the native boundary as twelve fields laid end to end: five strings, two
 * Longs, a count, a flag, a list of brief cards, a second count and a final string. read rebuilds
 * the record from these fields and allocationSize predicts their byte length. write emits them,
 * and all three use the same order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeNudgeView : FfiConverterRustBuffer<NudgeView> {
  override fun read(buf: ByteBuffer): NudgeView {
    return NudgeView(
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterLong.read(buf),
      FfiConverterLong.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterSequenceTypeBriefCardView.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterString.read(buf),
    )
  }

  /**
   * Each fixed-width field adds a constant amount here. In UniFFI's encoding the two Longs at 8
   * bytes, the two UInts at 4 and the Boolean at 1 total 25 bytes, before the six strings and the
   * card list are counted.
   */
  override fun allocationSize(value: NudgeView) = (
      FfiConverterString.allocationSize(value.`kind`) +
      FfiConverterString.allocationSize(value.`title`) +
      FfiConverterString.allocationSize(value.`body`) +
      FfiConverterString.allocationSize(value.`spaceId`) +
      FfiConverterString.allocationSize(value.`sourceId`) +
      FfiConverterLong.allocationSize(value.`dueMs`) +
      FfiConverterLong.allocationSize(value.`lateMs`) +
      FfiConverterUInt.allocationSize(value.`missed`) +
      FfiConverterBoolean.allocationSize(value.`unprompted`) +
      FfiConverterSequenceTypeBriefCardView.allocationSize(value.`cards`) +
      FfiConverterUInt.allocationSize(value.`more`) +
      FfiConverterString.allocationSize(value.`actionId`)
  )

  override fun write(value: NudgeView, buf: ByteBuffer) {
    FfiConverterString.write(value.`kind`, buf)
    FfiConverterString.write(value.`title`, buf)
    FfiConverterString.write(value.`body`, buf)
    FfiConverterString.write(value.`spaceId`, buf)
    FfiConverterString.write(value.`sourceId`, buf)
    FfiConverterLong.write(value.`dueMs`, buf)
    FfiConverterLong.write(value.`lateMs`, buf)
    FfiConverterUInt.write(value.`missed`, buf)
    FfiConverterBoolean.write(value.`unprompted`, buf)
    // The card list goes through its own sequence converter, which writes the list's length ahead
    // of its elements, so the reading side knows where the following more count starts.
    FfiConverterSequenceTypeBriefCardView.write(value.`cards`, buf)
    FfiConverterUInt.write(value.`more`, buf)
    FfiConverterString.write(value.`actionId`, buf)
  }
}
