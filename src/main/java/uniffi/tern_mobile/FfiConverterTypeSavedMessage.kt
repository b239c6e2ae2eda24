package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A SavedMessage has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeSavedMessage: FfiConverterRustBuffer<SavedMessage> {
    override fun read(buf: ByteBuffer) = SavedMessage()

    override fun allocationSize(value: SavedMessage) = 0UL

    override fun write(value: SavedMessage, buf: ByteBuffer) {}
}
