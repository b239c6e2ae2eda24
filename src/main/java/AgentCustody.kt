import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.util.Base64
import uniffi.tern_mobile.AgentCustodyView

/**
 * Unlocks the agent custody with this computer's key, held by the OS (see [where]), and offers
 * starting over with a new key when the stored one can no longer be read.
 */
object AgentCustody {
  // Set when unlocking fails because the key cannot be read and starting over is possible.
  // Cleared as soon as a custody opens.
  val startOverOffered: MutableState<Boolean> = mutableStateOf(false)

  // Unlock custody with this computer's key, loading it or minting it the first time. Fails when the
  // key cannot be read; the failure says whether starting over is offered.
  fun unlock(): Result<AgentCustodyView> = runCatching {
    val key = try {
      store().loadOrMint()
    } catch (e: CustodyUnreadableException) {
      // Record whether starting over is possible before rethrowing, so the failure still reaches
      // the Result while the offer shows.
      startOverOffered.value = e.canStartOver
      throw e
    }
    // The raw key bytes cross to the client as standard base64 text.
    val view = Desk.client.agentCustodyUnlock(Base64.getEncoder().encodeToString(key))
    // Cleared only after the unlock call returns; if it throws, the offer keeps its earlier value.
    startOverOffered.value = false
    view
  }

  // Move the unreadable key aside, make a new one, and report the outcome for the user.
  fun startOver(): Result<String> = runCatching {
    val outcome = store().startOver()
    // Unlock custody with the new key right away.
    Desk.client.agentCustodyUnlock(Base64.getEncoder().encodeToString(outcome.key))
    startOverOffered.value = false
    // A null aside means the stored key still opened, so nothing was moved.
    val aside = outcome.aside
    if (aside != null) {
      "Started over with a new key. The old key file is kept as ${aside.name} in ${aside.parentFile}. Rotate the assistant's key (or give it its identity again) in each room, and add payees again."
    } else {
      "Nothing needed resetting: this computer's key opens."
    }
  }

  // The warning shown before starting over: what happens and what to do after.
  fun startOverWarning(): String =
    "The key file this account can no longer open (${store().describe()}) is moved aside and kept, " +
      "not deleted, and a new key is made. Everything sealed under the old key on this computer " +
      "cannot be opened again: the assistant's delegated keys, saved payees and the sandbox " +
      "confirmation key. Afterwards, rotate the assistant's key (or give it its identity again) in " +
      "each room, and add payees again. Messages and rooms are not affected."

  /**
   * Read once when the object is first used; Windows is checked before macOS in every branch
   * below.
   */
  private val os = System.getProperty("os.name").lowercase()
  private fun isWindows() = os.contains("win")
  private fun isMac() = os.contains("mac")

  // Where the key is held, for the user: Windows DPAPI, the macOS Keychain, or a Linux file.
  fun where(): String =
    when {
      isWindows() -> "Windows DPAPI for this Windows account"
      isMac() -> "the macOS login Keychain"
      else -> "a file only your user can read (no secret service assumed on Linux)"
    }

  // Tern's own application directory, created if missing, where the key files live.
  private fun dir(): File {
    val base =
      when {
        isWindows() ->
          File(System.getenv("APPDATA") ?: System.getProperty("user.home"), "Tern")
        isMac() ->
          File(System.getProperty("user.home"), "Library/Application Support/Tern")
        else ->
          File(
            System.getenv("XDG_CONFIG_HOME") ?: (System.getProperty("user.home") + "/.config"),
            "tern"
          )
      }
    // Runs on every store() call; an existing folder is left as it is.
    base.mkdirs()
    return base
  }

  private fun store(): CustodyKeyStore =
    when {
      isWindows() -> // the key file, wrapped by DPAPI for this Windows account
        CustodyKeyFile(
          File(dir(), "custody.dpapi"),
          { CustodyStore.dpapiWrap(it) },
          { CustodyStore.dpapiUnwrap(it) }
        )
      isMac() -> // a login-Keychain item holding the key
      CustodyKeychain()
      else -> // the key file as base64, readable only by this user
        CustodyKeyFile(File(dir(), "custody.key"), { Base64.getEncoder().encodeToString(it) }, {
          // Trimmed so a trailing newline in the file does not break decoding.
          Base64.getDecoder().decode(it.trim())
        }, true)
    }
}
