/*
 * Converts a ReminderPreviewView to and from a ByteBuffer. Its three fields are handled in the
 * same order, label, note, then firstMs, in read, allocationSize and write.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeReminderPreviewView: FfiConverterRustBuffer<ReminderPreviewView> {
  override fun read(buf: ByteBuffer): ReminderPreviewView {
    // Kotlin evaluates named arguments in the order they are written, so this list fixes the read
    // order; reordering it shifts every later field.
    return ReminderPreviewView(
      label = FfiConverterString.read(buf),
      note = FfiConverterString.read(buf),
      firstMs = FfiConverterLong.read(buf),
    )
  }

  override fun allocationSize(value: ReminderPreviewView) = (
      FfiConverterString.allocationSize(value.label) +
      FfiConverterString.allocationSize(value.note) +
      FfiConverterLong.allocationSize(value.firstMs)
  )

  override fun write(value: ReminderPreviewView, buf: ByteBuffer) {
    FfiConverterString.write(value.label, buf)
    FfiConverterString.write(value.note, buf)
    FfiConverterLong.write(value.firstMs, buf)
  }
}
