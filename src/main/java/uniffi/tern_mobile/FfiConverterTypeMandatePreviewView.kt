/*
 * Moves a MandatePreviewView across a ByteBuffer as fourteen fields that mix strings, signed and
 * unsigned integers, Booleans and a list of strings. write lays them down from fingerprint to
 * packDigest. read takes them back in the same sequence and hands them positionally to the
 * constructor. allocationSize totals each field's size so the buffer can be sized before write.
 * Adding or reordering a field means changing all three methods together.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)

object FfiConverterTypeMandatePreviewView : FfiConverterRustBuffer<MandatePreviewView> {
    override fun read(buf: ByteBuffer): MandatePreviewView {
        // Reads are positional: the third and eighth values are ULongs (byteLen, tokenCeiling) and
        // the ninth is a signed Long (expiresInMs). The fifth, classes, is a whole string list
        // read by FfiConverterSequenceString.
        return MandatePreviewView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: MandatePreviewView) = (
            FfiConverterString.allocationSize(value.fingerprint) +
                FfiConverterString.allocationSize(value.exactText) +
                FfiConverterULong.allocationSize(value.byteLen) +
                FfiConverterUInt.allocationSize(value.itemCount) +
                FfiConverterSequenceString.allocationSize(value.classes) +
                FfiConverterString.allocationSize(value.provider) +
                FfiConverterString.allocationSize(value.modelId) +
                FfiConverterULong.allocationSize(value.tokenCeiling) +
                FfiConverterLong.allocationSize(value.expiresInMs) +
                FfiConverterBoolean.allocationSize(value.standing) +
                FfiConverterBoolean.allocationSize(value.transportAvailable) +
                FfiConverterString.allocationSize(value.styleLabel) +
                FfiConverterString.allocationSize(value.goal) +
                FfiConverterString.allocationSize(value.packDigest)
            )

    override fun write(value: MandatePreviewView, buf: ByteBuffer) {
        FfiConverterString.write(value.fingerprint, buf)
        FfiConverterString.write(value.exactText, buf)
        FfiConverterULong.write(value.byteLen, buf)
        FfiConverterUInt.write(value.itemCount, buf)
        FfiConverterSequenceString.write(value.classes, buf)
        FfiConverterString.write(value.provider, buf)
        FfiConverterString.write(value.modelId, buf)
        FfiConverterULong.write(value.tokenCeiling, buf)
        FfiConverterLong.write(value.expiresInMs, buf)
        // standing and transportAvailable are adjacent Booleans, so their order here must match
        // the order in read.
        FfiConverterBoolean.write(value.standing, buf)
        FfiConverterBoolean.write(value.transportAvailable, buf)
        FfiConverterString.write(value.styleLabel, buf)
        FfiConverterString.write(value.goal, buf)
        FfiConverterString.write(value.packDigest, buf)
    }
}
