/*
 * Converts a ModTriageHint record to and from the flat byte layout passed across the native
 * boundary, with fields laid end to end and no tags or separators. read rebuilds the record from
 * eleven encoded fields in a fixed order. allocationSize adds up the bytes each field will take,
 * and write emits the fields in that same order. All three member lists must stay aligned with
 * each other and with the native side's layout, because reordering any field shifts every later
 * field onto the wrong bytes.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeModTriageHint : FfiConverterRustBuffer<ModTriageHint> {
  override fun read(buf: ByteBuffer): ModTriageHint {
    // Kotlin evaluates constructor arguments left to right, so each read advances the buffer in
    // the positional order of ModTriageHint's constructor parameters.
    return ModTriageHint(
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterSequenceString.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterTypeSidecarState.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
    )
  }

  override fun allocationSize(value: ModTriageHint) = (
      FfiConverterString.allocationSize(value.`reportId`) +
      FfiConverterString.allocationSize(value.`note`) +
      FfiConverterString.allocationSize(value.`caveat`) +
      FfiConverterString.allocationSize(value.`generatedBy`) +
      FfiConverterBoolean.allocationSize(value.`fullySupported`) +
      FfiConverterSequenceString.allocationSize(value.`unsupported`) +
      FfiConverterBoolean.allocationSize(value.`usedModel`) +
      FfiConverterTypeSidecarState.allocationSize(value.`state`) +
      FfiConverterString.allocationSize(value.`queue`) +
      FfiConverterString.allocationSize(value.`priority`) +
      FfiConverterString.allocationSize(value.`matchedRule`)
  )

  override fun write(value: ModTriageHint, buf: ByteBuffer) {
    FfiConverterString.write(value.`reportId`, buf)
    FfiConverterString.write(value.`note`, buf)
    FfiConverterString.write(value.`caveat`, buf)
    FfiConverterString.write(value.`generatedBy`, buf)
    FfiConverterBoolean.write(value.`fullySupported`, buf)
    FfiConverterSequenceString.write(value.`unsupported`, buf)
    FfiConverterBoolean.write(value.`usedModel`, buf)
    FfiConverterTypeSidecarState.write(value.`state`, buf)
    FfiConverterString.write(value.`queue`, buf)
    FfiConverterString.write(value.`priority`, buf)
    FfiConverterString.write(value.`matchedRule`, buf)
  }
}
