import java.io.File

/**
 * Named copies of received files, made for opening them in other programs: one folder per
 * message under [root], holding the file under its original name. Swept at start and exit.
 */
object DeskFileCopies {
    /** The copies' folder: this user's, in the temporary folder (known before the core starts). */
    fun root(): File = File(System.getProperty("java.io.tmpdir"), "tern-desk-open-${System.getProperty("user.name")}")

    /** Deletes every copy under [root]. */
    fun sweep(root: File) {
        root.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Deletes the copies of the messages [ids]; returns how many were removed. */
    fun remove(root: File, ids: List<String>): Int = ids.count { File(root, it).let { d -> d.exists() && d.deleteRecursively() } }
}
