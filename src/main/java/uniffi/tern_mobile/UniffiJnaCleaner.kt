/*
 * Adapts JNA's cleaner to UniffiCleaner by wrapping the handle each registration returns, so the
 * clean-up task can also be run by hand before the value is collected.
 */
package uniffi.tern_mobile

/** The cleaner JNA ships, for JVMs without java.lang.ref.Cleaner. */
internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
}

private class UniffiJnaCleanable(
    private val cleanable: com.sun.jna.internal.Cleaner.Cleanable,
) : UniffiCleaner.Cleanable {
    /**
     * Delegates straight to the JNA handle this wrapper was built around.
     */
    override fun clean() = cleanable.clean()
}
