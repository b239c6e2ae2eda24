package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A MessagePageView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeMessagePageView: FfiConverterRustBuffer<MessagePageView> {
    override fun read(buf: ByteBuffer) = MessagePageView()

    override fun allocationSize(value: MessagePageView) = 0UL

    override fun write(value: MessagePageView, buf: ByteBuffer) {}
}
