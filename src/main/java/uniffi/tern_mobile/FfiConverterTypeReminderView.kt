/*
 * Converts a ReminderView to and from a ByteBuffer, one field after another, through per-type
 * converters. The enum field goes through FfiConverterTypeReminderRepeat, and the rest go through
 * string, long and unsigned int converters. read, allocationSize and write must list the twelve
 * fields in the same order, since nothing in the bytes marks where one field ends and the next
 * begins.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeReminderView: FfiConverterRustBuffer<ReminderView> {
  override fun read(buf: ByteBuffer): ReminderView {
    return ReminderView(
      id = FfiConverterString.read(buf),
      spaceId = FfiConverterString.read(buf),
      text = FfiConverterString.read(buf),
      repeat = FfiConverterTypeReminderRepeat.read(buf),
      repeatLabel = FfiConverterString.read(buf),
      nextMs = FfiConverterLong.read(buf),
      nextLabel = FfiConverterString.read(buf),
      status = FfiConverterString.read(buf),
      waitingReason = FfiConverterString.read(buf),
      lastDeliveredMs = FfiConverterLong.read(buf),
      missedTotal = FfiConverterUInt.read(buf),
      createdMs = FfiConverterLong.read(buf),
    )
  }

  /**
   * Adds the size of each field, including the fixed 4 bytes for repeat, so the result matches
   * exactly what write emits.
   */
  override fun allocationSize(value: ReminderView) = (
      FfiConverterString.allocationSize(value.id) +
      FfiConverterString.allocationSize(value.spaceId) +
      FfiConverterString.allocationSize(value.text) +
      FfiConverterTypeReminderRepeat.allocationSize(value.repeat) +
      FfiConverterString.allocationSize(value.repeatLabel) +
      FfiConverterLong.allocationSize(value.nextMs) +
      FfiConverterString.allocationSize(value.nextLabel) +
      FfiConverterString.allocationSize(value.status) +
      FfiConverterString.allocationSize(value.waitingReason) +
      FfiConverterLong.allocationSize(value.lastDeliveredMs) +
      FfiConverterUInt.allocationSize(value.missedTotal) +
      FfiConverterLong.allocationSize(value.createdMs)
  )

  /**
   * Writes in the same order read expects; moving any line here without moving it in read and
   * allocationSize misaligns every field after it.
   */
  override fun write(value: ReminderView, buf: ByteBuffer) {
    FfiConverterString.write(value.id, buf)
    FfiConverterString.write(value.spaceId, buf)
    FfiConverterString.write(value.text, buf)
    FfiConverterTypeReminderRepeat.write(value.repeat, buf)
    FfiConverterString.write(value.repeatLabel, buf)
    FfiConverterLong.write(value.nextMs, buf)
    FfiConverterString.write(value.nextLabel, buf)
    FfiConverterString.write(value.status, buf)
    FfiConverterString.write(value.waitingReason, buf)
    FfiConverterLong.write(value.lastDeliveredMs, buf)
    FfiConverterUInt.write(value.missedTotal, buf)
    FfiConverterLong.write(value.createdMs, buf)
  }
}
