/*
 * Serializes ContactView as three strings, petname, claimedName and fingerprint, followed by
 * addedAt as a Long. Read, size and write visit the fields in this one order, and read's
 * positional arguments depend on it too.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
public object FfiConverterTypeContactView: FfiConverterRustBuffer<ContactView> {
    override fun read(buf: ByteBuffer): ContactView {
        // All three strings share one converter, so the buffer cannot tell them apart. Getting
        // this order wrong would put a value such as fingerprint into petname instead of failing.
        return ContactView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: ContactView) = (
            FfiConverterString.allocationSize(value.`petname`)
            + FfiConverterString.allocationSize(value.`claimedName`)
            + FfiConverterString.allocationSize(value.`fingerprint`)
            + FfiConverterLong.allocationSize(value.`addedAt`)
    )

    override fun write(value: ContactView, buf: ByteBuffer) {
            FfiConverterString.write(value.`petname`, buf)
            FfiConverterString.write(value.`claimedName`, buf)
            FfiConverterString.write(value.`fingerprint`, buf)
            FfiConverterLong.write(value.`addedAt`, buf)
    }
}
