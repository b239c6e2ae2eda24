/*
 * Maps RoomStanding to and from a 4-byte int that holds its 1-based ordinal.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeRoomStanding: FfiConverterRustBuffer<RoomStanding> {
  // Enum values are sent as 1-based ordinals
  override fun read(buf: ByteBuffer) = try {
    // Subtracting 1 maps 1 to the first entry; 0 or a negative gives a negative index, which is
    // caught below.
    RoomStanding.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
  }

  override fun allocationSize(value: RoomStanding) = 4UL

  override fun write(value: RoomStanding, buf: ByteBuffer) {
    buf.putInt(value.ordinal + 1)
  }
}
