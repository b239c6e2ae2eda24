/*
 * Converts TransferPreviewView values to and from a RustBuffer byte layout of seventeen fields,
 * some of them composite. Besides strings, a Boolean and a Long, it delegates to separate
 * converters for an optional TransferObject, a TransferComparisonView and two string lists, and
 * each of those reads, sizes and writes its own part of the buffer. read, allocationSize and write
 * keep one shared order, which matches the constructor parameters and the native layout.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeTransferPreviewView: FfiConverterRustBuffer<TransferPreviewView> {
    /**
     * Every nested converter's read must consume exactly its own bytes, because the next read
     * starts wherever buf's position ends up. The positional arguments map onto
     * TransferPreviewView's constructor in this order.
     */
    override fun read(buf: ByteBuffer): TransferPreviewView {
        return TransferPreviewView(
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeTransferObject.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterTypeTransferComparisonView.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The total includes the nested converters' own sizes, so the optional object, the comparison
     * and both string lists count at whatever length they encode to rather than at a fixed width.
     */
    override fun allocationSize(value: TransferPreviewView): ULong  = (
            FfiConverterString.allocationSize(value.`previewId`) +
            FfiConverterBoolean.allocationSize(value.`refused`) +
            FfiConverterString.allocationSize(value.`rule`) +
            FfiConverterString.allocationSize(value.`reason`) +
            FfiConverterOptionalTypeTransferObject.allocationSize(value.`object`) +
            FfiConverterString.allocationSize(value.`digestHex`) +
            FfiConverterString.allocationSize(value.`challengeB64`) +
            FfiConverterLong.allocationSize(value.`expiresMs`) +
            FfiConverterTypeTransferComparisonView.allocationSize(value.`comparison`) +
            FfiConverterSequenceString.allocationSize(value.`providerDisclosure`) +
            FfiConverterSequenceString.allocationSize(value.`ternSummary`) +
            FfiConverterString.allocationSize(value.`compensationLine`) +
            FfiConverterString.allocationSize(value.`rights`) +
            FfiConverterString.allocationSize(value.`warning`) +
            FfiConverterString.allocationSize(value.`sandboxBanner`) +
            FfiConverterString.allocationSize(value.`confirmLabel`) +
            FfiConverterString.allocationSize(value.`payInNote`)
    )

    override fun write(value: TransferPreviewView, buf: ByteBuffer) {
            FfiConverterString.write(value.`previewId`, buf)
            FfiConverterBoolean.write(value.`refused`, buf)
            FfiConverterString.write(value.`rule`, buf)
            FfiConverterString.write(value.`reason`, buf)
            // `object` is a Kotlin keyword, so the backticks are required on this property name.
            // The optional converter takes the nullable value whether a TransferObject is present
            // or not.
            FfiConverterOptionalTypeTransferObject.write(value.`object`, buf)
            FfiConverterString.write(value.`digestHex`, buf)
            FfiConverterString.write(value.`challengeB64`, buf)
            FfiConverterLong.write(value.`expiresMs`, buf)
            FfiConverterTypeTransferComparisonView.write(value.`comparison`, buf)
            FfiConverterSequenceString.write(value.`providerDisclosure`, buf)
            FfiConverterSequenceString.write(value.`ternSummary`, buf)
            FfiConverterString.write(value.`compensationLine`, buf)
            FfiConverterString.write(value.`rights`, buf)
            FfiConverterString.write(value.`warning`, buf)
            FfiConverterString.write(value.`sandboxBanner`, buf)
            FfiConverterString.write(value.`confirmLabel`, buf)
            FfiConverterString.write(value.`payInNote`, buf)
    }
}
