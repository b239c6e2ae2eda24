import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.junit.jupiter.api.io.TempDir

/** Open copies live at root/<message id>/<name>; remove counts what it took, sweep takes all. */
class DeskFileCopiesTest {
    @TempDir lateinit var root: File

    private fun copy(id: String, name: String) = File(File(root, id), name).apply { parentFile.mkdirs(); writeText(id) }

    /** Removing one id takes that copy only; an unknown id counts nothing. */
    @Test fun `remove takes the named messages' copies`() {
        val a = copy("m1", "Lease (final).pdf")
        val b = copy("m2", "notes.txt")
        assertEquals(1, DeskFileCopies.remove(root, listOf("m1", "gone")))
        assertFalse(a.exists())
        assertTrue(b.exists())
    }

    /** Sweeping empties the root. */
    @Test fun `sweep takes every copy`() {
        copy("m1", "a.txt"); copy("m2", "b.txt")
        DeskFileCopies.sweep(root)
        assertEquals(0, root.listFiles()!!.size)
    }

    /** The root is known before the core starts, without a data folder. */
    @Test fun `the root needs no data folder`() {
        assertTrue(DeskFileCopies.root().path.startsWith(System.getProperty("java.io.tmpdir")))
    }
}
