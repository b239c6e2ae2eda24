import java.io.IOException
import java.security.SecureRandom

/**
 * Where the 32-byte custody key is kept: a file, or a login Keychain item.
 */
interface CustodyKeyStore {
    /** The filed key, or null when nothing is filed. [CustodyUnreadableException] when the filing is present but useless: the caller must not mint over it. */
    fun read(): ByteArray?
    /** Store [key] (which was minted fresh) and return the 32 bytes that a reader will now find here: [key], unless somebody filed one first, in which case
     *  theirs. */
    fun create(key: ByteArray): ByteArray
    /** Declared recovery: the caller wants a fresh key here. [nowMs] names the aside if the old one is unreadable. */
    @Throws(IOException::class)
    fun startOver(nowMs: Long = System.currentTimeMillis()): CustodyStartOverResult
    /** Where the key is kept, for messages. */
    fun describe(): String

    /** The whole mint, once, for callers with nothing to say between. */
    fun loadOrMint(): ByteArray {
        // An unreadable filing throws here, so nothing is minted over it.
        read()?.let { return it }
        // Callers must use the returned bytes, which may be another writer's key rather than
        // these.
        return create(ByteArray(32).also { SecureRandom().nextBytes(it) })
    }
}
