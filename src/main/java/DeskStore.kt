/** A short description of this throwable: its message if not blank, else its class name. */
fun Throwable.sentence(): String = message?.takeIf { it.isNotBlank() } ?: this::class.simpleName ?: "refused"
