/*
 * Maps DeskAudioKind to a 4-byte int, its ordinal plus one, and back.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeDeskAudioKind : FfiConverterRustBuffer<DeskAudioKind> {
  override fun read(buf: ByteBuffer) = try {
    // Example: 2 reads as values()[1]; 0 or too large raises a RuntimeException.
    DeskAudioKind.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
  }

  override fun allocationSize(value: DeskAudioKind) = 4UL

  override fun write(value: DeskAudioKind, buf: ByteBuffer) {
    buf.putInt(value.ordinal + 1)
  }
}
