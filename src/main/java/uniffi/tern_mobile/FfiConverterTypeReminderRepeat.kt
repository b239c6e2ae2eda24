/*
 * Maps ReminderRepeat to and from a single 4-byte int that holds its 1-based ordinal.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeReminderRepeat: FfiConverterRustBuffer<ReminderRepeat> {
  // Enum values are sent as 1-based ordinals
  override fun read(buf: ByteBuffer) = try {
    // An int of 1 gives values()[0]; 0 or anything past the last entry is out of range.
    ReminderRepeat.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
  }

  override fun allocationSize(value: ReminderRepeat) = 4UL

  override fun write(value: ReminderRepeat, buf: ByteBuffer) {
    buf.putInt(value.ordinal + 1)
  }
}
