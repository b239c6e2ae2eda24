/** Thrown when the custody key can't be read from its store. */
class CustodyUnreadableException(message: String, val canStartOver: Boolean, cause: Throwable? = null)
    : IllegalStateException(message, cause)
