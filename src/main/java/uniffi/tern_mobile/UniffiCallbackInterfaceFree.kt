package uniffi.tern_mobile

// Callback for freeing the foreign object behind a handle.
internal interface UniffiCallbackInterfaceFree : com.sun.jna.Callback {
    /**
     * JNA calls a Callback through its one method, so keep it the only one.
     */
    fun callback(`handle`: kotlin.Long,
)

}
