package uniffi.tern_mobile

import com.sun.jna.Structure

/**
 * The table of Kotlin functions Rust calls for a SpaceObserver, in the order Rust reads them:
 * the one method, then the free callback. Rust keeps its address, so the registered instance must
 * stay reachable for the life of the process.
 */
@Structure.FieldOrder("onSpaceChanged", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceSpaceObserver(
    @JvmField internal var `onSpaceChanged`: UniffiCallbackInterfaceSpaceObserverMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    class UniffiByValue(
        `onSpaceChanged`: UniffiCallbackInterfaceSpaceObserverMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceSpaceObserver(`onSpaceChanged`,`uniffiFree`,), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSpaceObserver) {
        `onSpaceChanged` = other.`onSpaceChanged`
        `uniffiFree` = other.`uniffiFree`
    }
}
