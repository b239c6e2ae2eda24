import java.util.Base64

/**
 * The [CustodyKeyStore] in the login Keychain: the key is kept base64-encoded in the item named by [service].
 */
class CustodyKeychain(
    private val service: String = CustodyStore.SERVICE,
    private val runner: (CustodyStore.Proc) -> Pair<Int, String> = CustodyStore::run,
) : CustodyKeyStore {
    override fun describe() = "the login Keychain item $service"

    override fun read(): ByteArray? {
        // A null result means no item is stored.
        val b64 = CustodyStore.keychainRead(service, runner) ?: return null
        // Text that is not valid base64 becomes null and is reported as unreadable below.
        val key = runCatching { Base64.getDecoder().decode(b64) }.getOrNull()
        // An item that does not decode to 32 bytes is never minted over.
        if (key == null || key.size != 32) throw CustodyUnreadableException(
            "The login Keychain item $service does not hold a 32-byte key. Nothing was replaced. " +
                "Remove that item in Keychain Access only if you are sure nothing is sealed under it.", canStartOver = false,
        )
        return key
    }

    override fun create(key: ByteArray): ByteArray {
        // Stored base64-encoded; read() decodes it.
        CustodyStore.keychainWrite(Base64.getEncoder().encodeToString(key), service, runner)
        // This is always [key] itself, and the item is not read back.
        return key
    }

    /** Nothing is moved aside here: the stored key, or a fresh one when none is stored. */
    override fun startOver(nowMs: Long): CustodyStartOverResult =
        CustodyStartOverResult(key = loadOrMint(), aside = null)
}
