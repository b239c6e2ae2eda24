package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A SpaceObserver crosses as a Long handle into [handleMap]. First use registers the vtable, so
 * it is in place before subscribe hands the core a handle.
 */
public object FfiConverterTypeSpaceObserver: FfiConverter<SpaceObserver, Long> {
    internal val handleMap = UniffiHandleMap<SpaceObserver>()

    init {
        uniffiCallbackInterfaceSpaceObserver.register(UniffiLib.INSTANCE)
    }

    override fun lift(value: Long): SpaceObserver = handleMap.get(value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun lower(value: SpaceObserver) = handleMap.insert(value)

    override fun allocationSize(value: SpaceObserver) = 8UL

    override fun write(value: SpaceObserver, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
