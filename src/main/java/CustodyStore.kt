/*
 * Stores a custody key either wrapped with Windows DPAPI and Base64, or in the macOS Keychain
 * through the security command-line tool. Each Keychain step is built as a Proc, an argv plus
 * optional stdin text, and is handed to a replaceable runner that defaults to run.
 * keychainReadResult turns the exit code and output into the key, into null for a missing item, or
 * into a CustodyUnreadableException. keychainWrite writes the key, then reads it back through the
 * same runner to confirm it.
 */
import com.sun.jna.platform.win32.Crypt32Util
import com.sun.jna.platform.win32.WinCrypt
import java.util.Base64

object CustodyStore {

    /** Keychain service and account under which the custody key is stored. */
    const val SERVICE: String = "com.prinoza.agent.custody"
    const val ACCOUNT: String = "tern"

    private const val SECURITY = "/usr/bin/security"
    /**
     * Exit status that keychainReadResult treats as "no such item", returning null instead of
     * throwing.
     */
    const val ITEM_NOT_FOUND = 44

    fun dpapiWrap(key: ByteArray): String =
        Base64.getEncoder().encodeToString(
            Crypt32Util.cryptProtectData(key, null, WinCrypt.CRYPTPROTECT_UI_FORBIDDEN, "", null))

    /**
     * The text is trimmed before decoding because the Base64 decoder rejects whitespace such as a
     * trailing newline.
     */
    fun dpapiUnwrap(wrappedB64: String): ByteArray =
        Crypt32Util.cryptUnprotectData(
            Base64.getDecoder().decode(wrappedB64.trim()), null, WinCrypt.CRYPTPROTECT_UI_FORBIDDEN, null)

    /** The -i interactive form over stdin so the key never reaches argv; -U replaces a stored key. */
    fun keychainWriteProc(keyB64: String, service: String = SERVICE): Proc {
        // The key goes into a space-separated command line on stdin, so a space or newline in it
        // would split or end that command.
        require(keyB64.isNotEmpty() && keyB64.all { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' || it == '+' || it == '/' || it == '=' })
            { "custody key must be base64" }
        return Proc(listOf(SECURITY, "-i"), "add-generic-password -U -s $service -a $ACCOUNT -w $keyB64\n")
    }

    fun keychainReadProc(service: String = SERVICE): Proc =
        Proc(listOf(SECURITY, "find-generic-password", "-s", service, "-a", ACCOUNT, "-w"))

    /** null only for "no such item" - every other refusal is an error. */
    fun keychainReadResult(code: Int, out: String): String? {
        val trimmed = out.trim()
        // Exit 0 with "abc\n" gives "abc". Exit 44 gives null whatever the output. Exit 0 with
        // blank output, or exit 51, throws with canStartOver false.
        return when {
            code == 0 && trimmed.isNotEmpty() -> trimmed
            code == ITEM_NOT_FOUND -> null
            code == 0 -> throw CustodyUnreadableException(
                "The macOS Keychain returned an empty custody key. Nothing was replaced.", false)
            else -> throw CustodyUnreadableException(
                "The macOS Keychain did not open the assistant's key (security exit $code: the login " +
                    "keychain is locked, or the prompt was cancelled). Nothing was replaced. Unlock the " +
                    "login keychain and try again.", false)
        }
    }

    fun keychainRead(
        service: String = SERVICE,
        runner: (Proc) -> Pair<Int, String> = { p -> run(p) },
    ): String? = runner(keychainReadProc(service)).let { (code, out) -> keychainReadResult(code, out) }

    fun keychainWrite(
        keyB64: String,
        service: String = SERVICE,
        runner: (Proc) -> Pair<Int, String> = { p -> run(p) },
    ) {
        val code = runner(keychainWriteProc(keyB64, service)).first
        check(code == 0) { "the macOS Keychain refused the custody key (security exit $code)" }
        // The read-back fails the write if it returns null or a different value.
        check(keychainRead(service, runner) == keyB64) { "the macOS Keychain did not keep the custody key" }
    }

    fun run(p: Proc): Pair<Int, String> {
        val proc = ProcessBuilder(p.argv).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        // use closes stdin after writing, so security -i reaches end of input and exits.
        proc.outputStream.use { os -> p.stdin?.let { os.write(it.toByteArray()) } }
        // All stdout is read before waitFor, so the child cannot stall on a full output pipe.
        val out = proc.inputStream.bufferedReader().readText()
        val code = proc.waitFor()
        return code to out
    }

    data class Proc(val argv: List<String>, val stdin: String? = null)
}
