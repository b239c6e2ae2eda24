import java.io.File
import java.util.Base64
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.junit.jupiter.api.io.TempDir

/** The custody key kept in a file, and the Keychain's read outcome. */
class CustodyKeyFileTest {
    @TempDir lateinit var tmp: File

    private val file get() = File(tmp, "custody.key")

    /** A store over [file] that wraps the key in plain Base64. */
    private fun store() = CustodyKeyFile(file, { Base64.getEncoder().encodeToString(it) }, { Base64.getDecoder().decode(it) })

    /** A minted key is 32 bytes, stored once, and what any later reader gets. */
    @Test fun `a minted key reads back`() {
        assertNull(store().read())
        val key = store().loadOrMint()
        assertEquals(32, key.size)
        assertContentEquals(key, store().read())
        assertContentEquals(key, store().loadOrMint())
        assertContentEquals(key, store().create(ByteArray(32) { 7 }))
    }

    /** A blank file holds no key and is replaced by the first one stored. */
    @Test fun `a blank file is replaced`() {
        file.writeText("\n")
        assertNull(store().read())
        val key = ByteArray(32) { it.toByte() }
        assertContentEquals(key, store().create(key))
        assertContentEquals(key, store().read())
    }

    /** A key that will not open, or opens to the wrong size, is refused and never minted over. */
    @Test fun `an unreadable key is refused`() {
        file.writeText("not base64 !")
        assertTrue(assertFailsWith<CustodyUnreadableException> { store().read() }.canStartOver)
        assertFailsWith<CustodyUnreadableException> { store().loadOrMint() }
        assertEquals("not base64 !", file.readText())
        file.writeText(Base64.getEncoder().encodeToString(ByteArray(16)))
        assertTrue(assertFailsWith<CustodyUnreadableException> { store().read() }.message!!.contains("16 bytes"))
    }

    /** Starting over moves an unreadable key aside under a UTC stamp and mints; a readable key stays. */
    @Test fun `startOver moves only an unreadable key aside`() {
        file.writeText("garbled")
        File(tmp, "custody.key.unreadable-19700101T000000Z").writeText("taken")
        val r = store().startOver(0)
        assertEquals(File(tmp, "custody.key.unreadable-19700101T000000Z-2"), r.aside)
        assertEquals("garbled", r.aside!!.readText())
        assertContentEquals(r.key, store().read())
        val again = store().startOver(0)
        assertNull(again.aside)
        assertContentEquals(r.key, again.key)
    }

    /** Only "no such item" is a missing key; an empty key or any other exit is an error that cannot start over. */
    @Test fun `keychain read outcomes`() {
        assertEquals("a2V5", CustodyStore.keychainReadResult(0, "a2V5\n"))
        assertNull(CustodyStore.keychainReadResult(CustodyStore.ITEM_NOT_FOUND, ""))
        assertFalse(assertFailsWith<CustodyUnreadableException> { CustodyStore.keychainReadResult(0, " \n") }.canStartOver)
        val locked = assertFailsWith<CustodyUnreadableException> { CustodyStore.keychainReadResult(51, "") }
        assertFalse(locked.canStartOver)
        assertTrue(locked.message!!.contains("exit 51"))
    }

    /** A second key written under the same item replaces the first, as `security` does only with -U. */
    @Test fun `a keychain key is replaced`() {
        val items = mutableMapOf<String, String>()
        val security: (CustodyStore.Proc) -> Pair<Int, String> = { p ->
            val words = p.stdin?.trim()?.split(" ") ?: p.argv.drop(1)
            val item = words[words.indexOf("-s") + 1] + "/" + words[words.indexOf("-a") + 1]
            when {
                words[0] == "find-generic-password" -> items[item]?.let { 0 to "$it\n" } ?: (CustodyStore.ITEM_NOT_FOUND to "")
                item in items && "-U" !in words -> 45 to ""
                else -> { items[item] = words[words.indexOf("-w") + 1]; 0 to "" }
            }
        }
        CustodyStore.keychainWrite("a2V5", runner = security)
        CustodyStore.keychainWrite("bmV3", runner = security)
        assertEquals("bmV3", CustodyStore.keychainRead(runner = security))
    }
}
