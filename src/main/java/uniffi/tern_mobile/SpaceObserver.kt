package uniffi.tern_mobile

/**
 * Told by the core when something in a room changed.
 */
public interface SpaceObserver {
    fun `onSpaceChanged`(`spaceId`: kotlin.String)

    companion object
}
