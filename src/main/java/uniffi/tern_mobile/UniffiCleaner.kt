package uniffi.tern_mobile

/**
 * Runs a clean-up task once the registered value is unreachable, or earlier when the returned
 * Cleanable is cleaned by hand.
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object
}
