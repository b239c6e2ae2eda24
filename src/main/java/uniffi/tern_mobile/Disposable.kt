/*
 * Native-backed objects are released one at a time through destroy, or many at once through the
 * companion's destroy, which walks its arguments.
 */
package uniffi.tern_mobile

/** An object holding native resources that destroy releases. */
interface Disposable {
    fun destroy()

    companion object {
        // Releases each Disposable argument, and the Disposable elements one level inside an
        // ArrayList, a Map's values or any other Iterable; nested collections, map keys, nulls and
        // other values are skipped, and a destroy that throws stops the rest.
        fun destroy(vararg args: Any?) {
            for (arg in args) {
                when (arg) {
                    is Disposable -> arg.destroy()
                    is ArrayList<*> -> {
                        for (idx in arg.indices) {
                            val element = arg[idx]
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Map<*, *> -> {
                        for (element in arg.values) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Iterable<*> -> {
                        for (element in arg) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                }
            }
        }
    }
}
