/*
 * Encodes a DeskShareOutcome as a 4-byte tag from 1 to 6, followed by the reason string for
 * Unavailable only. The tags are written out by hand, so they stay fixed if the variants are
 * reordered, but read and write must be kept in step.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a DeskShareOutcome as its 1-based variant tag, then the variant's fields.
 */
public object FfiConverterTypeDeskShareOutcome: FfiConverterRustBuffer<DeskShareOutcome> {
    override fun read(buf: ByteBuffer): DeskShareOutcome {
        // Any tag outside 1 to 6 reaches else and throws without a cause.
        return when (buf.getInt()) {
            1 -> DeskShareOutcome.Started
            2 -> DeskShareOutcome.NotInCall
            3 -> DeskShareOutcome.UnknownSource
            4 -> DeskShareOutcome.PermissionNeeded
            5 -> DeskShareOutcome.Cancelled
            // This is the only variant with a payload, and its reason string follows the tag
            // directly.
            6 -> DeskShareOutcome.Unavailable(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The other five variants take just the 4-byte tag; Unavailable adds its reason's string size
     * on top.
     */
    override fun allocationSize(value: DeskShareOutcome) = when (value) {
        is DeskShareOutcome.Started -> 4UL
        is DeskShareOutcome.NotInCall -> 4UL
        is DeskShareOutcome.UnknownSource -> 4UL
        is DeskShareOutcome.PermissionNeeded -> 4UL
        is DeskShareOutcome.Cancelled -> 4UL
        is DeskShareOutcome.Unavailable -> 4UL + FfiConverterString.allocationSize(value.`reason`)
    }

    override fun write(value: DeskShareOutcome, buf: ByteBuffer) {
        when (value) {
            is DeskShareOutcome.Started -> {
                buf.putInt(1)
            }
            is DeskShareOutcome.NotInCall -> {
                buf.putInt(2)
            }
            is DeskShareOutcome.UnknownSource -> {
                buf.putInt(3)
            }
            is DeskShareOutcome.PermissionNeeded -> {
                buf.putInt(4)
            }
            is DeskShareOutcome.Cancelled -> {
                buf.putInt(5)
            }
            is DeskShareOutcome.Unavailable -> {
                buf.putInt(6)
                FfiConverterString.write(value.`reason`, buf)
            }
        }
    }
}
