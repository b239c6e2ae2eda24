import uniffi.tern_mobile.UniffiLib
import uniffi.tern_mobile.uniffiCheckApiChecksums
import uniffi.tern_mobile.uniffiCheckContractApiVersion

/** The native core as the bindings see it. */
object MessengerEmbeddedLibrary {
    /**
     * True when the loaded tern_mobile library does not match these bindings: it fails to load, or
     * its contract version or an API checksum differs.
     */
    fun staleNativeLibrarySkew(): Boolean = runCatching {
        uniffiCheckContractApiVersion(UniffiLib.INSTANCE)
        uniffiCheckApiChecksums(UniffiLib.INSTANCE)
    }.isFailure
}
