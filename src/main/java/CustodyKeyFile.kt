import java.io.File
import java.io.IOException
import java.nio.file.FileAlreadyExistsException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.PosixFilePermissions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The file-backed [CustodyKeyStore]: a 32-byte key kept in one file.
 *
 * [seal] wraps the key for storage and [open] unwraps it; the file store never learns how the bytes are wrapped.
 */
class CustodyKeyFile(
    val file: File,
    private val seal: (ByteArray) -> String,
    private val open: (String) -> ByteArray,
    /** When set, a newly stored key file is made readable and writable by its owner only, where the file system allows it. */
    private val ownerOnly: Boolean = false,
) : CustodyKeyStore {
    override fun describe() = file.path

    override fun read(): ByteArray? {
        // A missing file means nothing is filed, so the caller may mint a new key.
        if (!file.exists()) return null
        val stored = file.readText()
        // A blank file also counts as nothing filed, and create() may replace it.
        if (stored.isBlank()) return null
        val key = try {
            // Trimming drops surrounding whitespace, such as a trailing newline, before the stored
            // text is unwrapped.
            open(stored.trim())
        } catch (e: Exception) {
            // The file is here but will not open; never mint a new key over it.
            throw CustodyUnreadableException(
                "This computer's assistant key (${file.name}) will not open for this account (${e.message ?: e::class.simpleName}). " +
                    "Nothing was replaced. If the account's password was reset or the file is damaged, choose " +
                    "\"Start over with a new key\".", canStartOver = true, e,
            )
        }
        // A key of the wrong size is damaged.
        if (key.size != 32) throw CustodyUnreadableException(
            "This computer's assistant key (${file.name}) is damaged (${key.size} bytes, not 32). " +
                "Nothing was replaced; choose \"Start over with a new key\" to make a new one.", canStartOver = true,
        )
        return key
    }

    override fun create(key: ByteArray): ByteArray {
        file.parentFile?.mkdirs()
        // A temp file in the same directory, then a move into place, so a concurrent first use keeps the key that landed first.
        val tmp = Files.createTempFile(file.absoluteFile.parentFile.toPath(), "${file.name}.", ".tmp").toFile()
        try {
            tmp.writeText(seal(key))
            // Permissions are set on the temp file before the move, so the key file never appears
            // with wider access. A file system without POSIX permissions leaves the defaults
            // instead of failing the store.
            if (ownerOnly) runCatching {
                Files.setPosixFilePermissions(tmp.toPath(), PosixFilePermissions.fromString("rw-------"))
            }
            if (file.exists()) {
                // An existing but blank file holds no key and may be replaced; otherwise the stored key wins.
                if (file.readText().isBlank()) {
                    // REPLACE_EXISTING is needed because the blank file is still there.
                    // ATOMIC_MOVE means a reader sees either the blank file or the whole key.
                    Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
                    return key
                }
                // Returns the other writer's key, or throws CustodyUnreadableException if it will
                // not open.
                return read() ?: error("${file.name} changed while a new key was being stored; try again")
            }
            // A plain move fails if another writer got there first; then theirs is the key.
            try {
                Files.move(tmp.toPath(), file.toPath())
            } catch (e: FileAlreadyExistsException) {
                return read() ?: error("${file.name} appeared empty while a new key was being stored; try again")
            }
            return key
        } finally {
            // Anything still at the temp path was never stored.
            tmp.delete()
        }
    }

    /**
     * Only an unreadable key is moved aside, under a timestamped name; a readable key comes back untouched.
     */
    @Throws(IOException::class)
    override fun startOver(nowMs: Long): CustodyStartOverResult {
        try {
            // A readable key comes back with no aside, and nothing is moved.
            read()?.let { return CustodyStartOverResult(it, null) }
        } catch (e: CustodyUnreadableException) {
            val aside = asideName(nowMs)
            // No REPLACE_EXISTING: if the aside name was taken in the meantime, this throws and
            // the key file stays where it is.
            Files.move(file.toPath(), aside.toPath())
            // The key file is gone now, so a fresh key is minted.
            return CustodyStartOverResult(loadOrMint(), aside)
        }
        // Reached only when nothing was filed.
        return CustodyStartOverResult(loadOrMint(), null)
    }

    /** A name beside the key file, stamped in UTC, that is not yet taken. */
    fun asideName(nowMs: Long): File {
        // Locale.US keeps the digits ASCII. With nowMs = 0 the stamp is 19700101T000000Z.
        val stamp = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(nowMs))
        var candidate = File(file.parentFile, "${file.name}.unreadable-$stamp")
        var n = 2
        // The suffixes count up from 2, so the names run -19700101T000000Z, then
        // -19700101T000000Z-2, then -3.
        while (candidate.exists()) candidate = File(file.parentFile, "${file.name}.unreadable-$stamp-${n++}")
        return candidate
    }
}
