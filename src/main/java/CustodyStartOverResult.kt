import java.io.File

/** The key after declared recovery, and where an unreadable old key was moved, if anywhere. */
class CustodyStartOverResult(val key: ByteArray, val aside: File?)
