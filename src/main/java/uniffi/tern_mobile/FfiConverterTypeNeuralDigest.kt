/*
 * Serializes a NeuralDigest for the native boundary: a nested Digest record first, then seven
 * string, flag, list and Double fields. read, allocationSize and write visit the fields in one
 * shared order. The nested Digest converter reads or writes its own span of bytes before summary
 * begins.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeNeuralDigest : FfiConverterRustBuffer<NeuralDigest> {
  override fun read(buf: ByteBuffer): NeuralDigest {
    return NeuralDigest(
      FfiConverterTypeDigest.read(buf),
      FfiConverterString.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterSequenceString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterString.read(buf),
    )
  }

  override fun allocationSize(value: NeuralDigest) = (
      FfiConverterTypeDigest.allocationSize(value.`digest`) +
      FfiConverterString.allocationSize(value.`summary`) +
      FfiConverterBoolean.allocationSize(value.`fullySupported`) +
      FfiConverterSequenceString.allocationSize(value.`unsupported`) +
      FfiConverterString.allocationSize(value.`note`) +
      FfiConverterBoolean.allocationSize(value.`usedModel`) +
      FfiConverterDouble.allocationSize(value.`tokensPerSecond`) +
      FfiConverterString.allocationSize(value.`generatedBy`)
  )

  override fun write(value: NeuralDigest, buf: ByteBuffer) {
    FfiConverterTypeDigest.write(value.`digest`, buf)
    FfiConverterString.write(value.`summary`, buf)
    FfiConverterBoolean.write(value.`fullySupported`, buf)
    FfiConverterSequenceString.write(value.`unsupported`, buf)
    FfiConverterString.write(value.`note`, buf)
    FfiConverterBoolean.write(value.`usedModel`, buf)
    // In UniFFI's encoding tokensPerSecond always travels as an 8-byte Double, so it adds a fixed
    // 8 to allocationSize whatever its value.
    FfiConverterDouble.write(value.`tokensPerSecond`, buf)
    FfiConverterString.write(value.`generatedBy`, buf)
  }
}
