package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)

object FfiConverterTypeMandatePreviewView : FfiConverterRustBuffer<MandatePreviewView> {
    /**
     * Fourteen positional fields. byteLen and tokenCeiling are ULong, itemCount is UInt, classes
     * is a string list, expiresInMs is a Long, and standing and transportAvailable are booleans.
     * Everything else is a string.
     */
    override fun read(buf: ByteBuffer): MandatePreviewView {
        return MandatePreviewView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read_I7RO_PI(buf),
            FfiConverterUInt.read_OGnWXxg(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read_I7RO_PI(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: MandatePreviewView) = (
            FfiConverterString.allocationSize_I7RO_PI(value.fingerprint) +
                FfiConverterString.allocationSize_I7RO_PI(value.exactText) +
                FfiConverterULong.allocationSize_PUiSbYQ(value.byteLen) +
                FfiConverterUInt.allocationSize_j8A87jM(value.itemCount) +
                FfiConverterSequenceString.allocationSize_I7RO_PI(value.classes) +
                FfiConverterString.allocationSize_I7RO_PI(value.provider) +
                FfiConverterString.allocationSize_I7RO_PI(value.modelId) +
                FfiConverterULong.allocationSize_PUiSbYQ(value.tokenCeiling) +
                FfiConverterLong.allocationSize_I7RO_PI_2(value.expiresInMs) +
                FfiConverterBoolean.allocationSize_I7RO_PI_2(value.standing) +
                FfiConverterBoolean.allocationSize_I7RO_PI_2(value.transportAvailable) +
                FfiConverterString.allocationSize_I7RO_PI(value.styleLabel) +
                FfiConverterString.allocationSize_I7RO_PI(value.goal) +
                FfiConverterString.allocationSize_I7RO_PI(value.packDigest)
            )

    /**
     * Must follow read's order exactly. Swapping two adjacent strings, or the two booleans, would
     * still decode, just into the wrong fields.
     */
    override fun write(value: MandatePreviewView, buf: ByteBuffer) {
        FfiConverterString.write(value.fingerprint, buf)
        FfiConverterString.write(value.exactText, buf)
        FfiConverterULong.write_4PLdz1A(value.byteLen, buf)
        FfiConverterUInt.write_qim9Vi0(value.itemCount, buf)
        // classes is a sequence, so its encoded size depends on how many strings it holds and how
        // long they are. allocationSize counts it with the same sequence converter.
        FfiConverterSequenceString.write(value.classes, buf)
        FfiConverterString.write(value.provider, buf)
        FfiConverterString.write(value.modelId, buf)
        FfiConverterULong.write_4PLdz1A(value.tokenCeiling, buf)
        FfiConverterLong.write(value.expiresInMs, buf)
        FfiConverterBoolean.write(value.standing, buf)
        FfiConverterBoolean.write(value.transportAvailable, buf)
        FfiConverterString.write(value.styleLabel, buf)
        FfiConverterString.write(value.goal, buf)
        FfiConverterString.write(value.packDigest, buf)
    }
}
