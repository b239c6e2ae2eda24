package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A CallEvent has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeCallEvent: FfiConverterRustBuffer<CallEvent> {
    override fun read(buf: ByteBuffer) = CallEvent()

    override fun allocationSize(value: CallEvent) = 0UL

    override fun write(value: CallEvent, buf: ByteBuffer) {}
}
