import java.io.File
import java.util.Base64

object DeskStoreKey {
    /** Names the first sealed message-key file present in [dataDir], or null when there is none. */
    internal fun sealedBeside(dataDir: File): String? =
        listOf("mls.sealed", "mls.sealing").firstOrNull { File(dataDir, it).exists() }

    /** What reading this machine's key file yielded. */
    class Loaded(val keyB64: String?, val keystore: String, val problem: String)

    /**
     * Reads the persisted conversation-store key, or mints it on first run.
     * A present file that cannot be opened says so, and no new key is minted
     * when sealed message keys already depend on the missing one.
     */
    fun load(dataDir: String): Loaded {
        val os = System.getProperty("os.name").lowercase()
        return when {
            os.contains("win") -> try {
                val file = CustodyKeyFile(
                    File(dataDir, "store-key.dpapi"),
                    CustodyStore::dpapiWrap, CustodyStore::dpapiUnwrap,
                )
                // Null means missing or empty; a file Windows refuses to open throws instead and
                // is reported below.
                var entropy = file.read()
                if (entropy == null) {
                    // Only a machine that never sealed anything with a key mints one.
                    if (sealedBeside(File(dataDir)) != null) return Loaded(
                        null, "windows-dpapi",
                        "store-key.dpapi is missing or empty, but this computer's " +
                            "message keys were sealed with it; Tern did not make a new key",
                    )
                    // Reached only when no sealed message keys exist, so a fresh key strands
                    // nothing.
                    entropy = file.loadOrMint()
                }
                Loaded(Base64.getEncoder().encodeToString(entropy), "windows-dpapi", "")
            } catch (e: CustodyUnreadableException) {
                Loaded(null, "windows-dpapi", "Windows would not open store-key.dpapi for this account (${e.cause?.message ?: "the file is damaged"})")
            } catch (t: Throwable) {
                // Any other failure keeps the keystore name and reports its message, or the class
                // name when there is none.
                Loaded(null, "windows-dpapi", t.message ?: t::class.java.simpleName)
            }
            os.contains("mac") -> Loaded(
                null, "",
                "On a Mac, Tern seals them once the desk app is signed with its Developer ID (ADR 0086)",
            )
            else -> Loaded(null, "", "Tern assumes no keystore on Linux")
        }
    }
}
