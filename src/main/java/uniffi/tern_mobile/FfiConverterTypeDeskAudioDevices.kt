/*
 * Serializes DeskAudioDevices field by field and reads it back in the same order: a boolean, two
 * device lists through the sequence converter, then three strings. allocationSize sums each
 * field's size so the caller can size the buffer before write fills it.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeDeskAudioDevices : FfiConverterRustBuffer<DeskAudioDevices> {
  override fun read(buf: ByteBuffer): DeskAudioDevices {
    // Constructor arguments are positional, so the order of these reads alone maps values to
    // available, microphones, speakers, chosenMicrophone, chosenSpeaker and note.
    return DeskAudioDevices(
      FfiConverterBoolean.read(buf),
      FfiConverterSequenceTypeDeskAudioDevice.read(buf),
      FfiConverterSequenceTypeDeskAudioDevice.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
    )
  }

  override fun allocationSize(value: DeskAudioDevices) = (
      FfiConverterBoolean.allocationSize(value.`available`) +
      FfiConverterSequenceTypeDeskAudioDevice.allocationSize(value.`microphones`) +
      FfiConverterSequenceTypeDeskAudioDevice.allocationSize(value.`speakers`) +
      FfiConverterString.allocationSize(value.`chosenMicrophone`) +
      FfiConverterString.allocationSize(value.`chosenSpeaker`) +
      FfiConverterString.allocationSize(value.`note`)
  )

  override fun write(value: DeskAudioDevices, buf: ByteBuffer) {
    FfiConverterBoolean.write(value.`available`, buf)
    FfiConverterSequenceTypeDeskAudioDevice.write(value.`microphones`, buf)
    FfiConverterSequenceTypeDeskAudioDevice.write(value.`speakers`, buf)
    FfiConverterString.write(value.`chosenMicrophone`, buf)
    FfiConverterString.write(value.`chosenSpeaker`, buf)
    FfiConverterString.write(value.`note`, buf)
  }
}
