/*
 * Carries a ViewOnceMedia through the buffer as a byte array, a MessageKind and a long durationMs,
 * each handled by its own converter, and read and written in that order.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterTypeViewOnceMedia: FfiConverterRustBuffer<ViewOnceMedia> {
    override fun read(buf: ByteBuffer): ViewOnceMedia {
        return ViewOnceMedia(
            FfiConverterByteArray.read(buf),
            FfiConverterTypeMessageKind.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    /**
     * Includes the encoded size of the whole media byte array, so the total grows with the length
     * of the media; kind and durationMs add their own converters' sizes.
     */
    override fun allocationSize(value: ViewOnceMedia) = (
            FfiConverterByteArray.allocationSize(value.bytes) +
            FfiConverterTypeMessageKind.allocationSize(value.kind) +
            FfiConverterLong.allocationSize(value.durationMs)
    )

    override fun write(value: ViewOnceMedia, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.bytes, buf)
        FfiConverterTypeMessageKind.write(value.kind, buf)
        FfiConverterLong.write(value.durationMs, buf)
    }
}
