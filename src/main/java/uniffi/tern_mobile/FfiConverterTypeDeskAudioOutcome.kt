/*
 * Encodes each DeskAudioOutcome variant as a 4-byte tag from 1 to 6, with Unavailable and Failed
 * followed by their reason string. read switches on the tag and reads a reason only for tags 5 and
 * 6, so the tag numbers in read and write must stay paired.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeDeskAudioOutcome : FfiConverterRustBuffer<DeskAudioOutcome> {
  override fun read(buf: ByteBuffer): DeskAudioOutcome {
    // Any tag outside 1 to 6 throws, so an unknown tag is never mapped to a default variant.
    return when(buf.getInt()) {
      1 -> DeskAudioOutcome.Switched
      2 -> DeskAudioOutcome.Saved
      3 -> DeskAudioOutcome.DefaultNextStart
      4 -> DeskAudioOutcome.NotFound
      5 -> DeskAudioOutcome.Unavailable(
        FfiConverterString.read(buf),
        )
      6 -> DeskAudioOutcome.Failed(
        FfiConverterString.read(buf),
        )
      else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }
  }

  /**
   * Tag-only variants need exactly the 4 tag bytes; the two reason-carrying variants add the
   * string's own encoded size.
   */
  override fun allocationSize(value: DeskAudioOutcome) = when(value) {
    is DeskAudioOutcome.Switched -> 4UL
    is DeskAudioOutcome.Saved -> 4UL
    is DeskAudioOutcome.DefaultNextStart -> 4UL
    is DeskAudioOutcome.NotFound -> 4UL
    is DeskAudioOutcome.Unavailable -> (
            4UL +
            FfiConverterString.allocationSize(value.`reason`)
        )
    is DeskAudioOutcome.Failed -> (
            4UL +
            FfiConverterString.allocationSize(value.`reason`)
        )
  }

  override fun write(value: DeskAudioOutcome, buf: ByteBuffer) {
    when(value) {
      is DeskAudioOutcome.Switched -> {
        buf.putInt(1)
        Unit
      }
      is DeskAudioOutcome.Saved -> {
        buf.putInt(2)
        Unit
      }
      is DeskAudioOutcome.DefaultNextStart -> {
        buf.putInt(3)
        Unit
      }
      is DeskAudioOutcome.NotFound -> {
        buf.putInt(4)
        Unit
      }
      is DeskAudioOutcome.Unavailable -> {
        buf.putInt(5)
        FfiConverterString.write(value.`reason`, buf)
        Unit
      }
      is DeskAudioOutcome.Failed -> {
        buf.putInt(6)
        FfiConverterString.write(value.`reason`, buf)
        Unit
      }
    }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
  }
}
