/*
 * Converts a ReactionView to and from a ByteBuffer by passing each field to its own converter in a
 * fixed order: emoji, count, then mine.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeReactionView: FfiConverterRustBuffer<ReactionView> {
  override fun read(buf: ByteBuffer): ReactionView {
    return ReactionView(
      emoji = FfiConverterString.read(buf),
      count = FfiConverterUInt.read(buf),
      mine = FfiConverterBoolean.read(buf),
    )
  }

  /**
   * Returns the byte count write will use, as the sum of the three field converters' sizes.
   */
  override fun allocationSize(value: ReactionView) = (
      FfiConverterString.allocationSize(value.emoji) +
      FfiConverterUInt.allocationSize(value.count) +
      FfiConverterBoolean.allocationSize(value.mine)
  )

  override fun write(value: ReactionView, buf: ByteBuffer) {
    FfiConverterString.write(value.emoji, buf)
    FfiConverterUInt.write(value.count, buf)
    FfiConverterBoolean.write(value.mine, buf)
  }
}
