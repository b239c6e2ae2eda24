package uniffi.tern_mobile

import com.sun.jna.Pointer

/**
 * The Kotlin side of SpaceObserver that the core calls: the method, the free callback, and the
 * vtable holding both, kept here for the life of the process once registered.
 */
internal object uniffiCallbackInterfaceSpaceObserver {
    internal object `onSpaceChanged`: UniffiCallbackInterfaceSpaceObserverMethod0 {
        override fun callback(`uniffiHandle`: Long,`spaceId`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeSpaceObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onSpaceChanged`(
                    FfiConverterString.lift(`spaceId`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceObserver.handleMap.remove(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceSpaceObserver.UniffiByValue(
        `onSpaceChanged`,
        uniffiFree,
    )

    /** Hands the vtable to the core; done once, before the first subscribe. */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_tern_mobile_fn_init_callback_vtable_spaceobserver(vtable)
    }
}
