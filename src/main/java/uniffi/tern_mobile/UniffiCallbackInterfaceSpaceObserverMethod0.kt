/*
 * JNA callback signature: a handle, a space id in a RustBuffer, a return out-pointer and a call
 * status.
 */
package uniffi.tern_mobile

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceSpaceObserverMethod0 : com.sun.jna.Callback {
    fun callback(`uniffiHandle`: kotlin.Long,`spaceId`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,
)

}
