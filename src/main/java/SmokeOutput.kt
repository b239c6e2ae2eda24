import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.PrintStream

/** Console configuration for the smoke runner: System.out and System.err are
 * replaced by UTF-8 print streams over the raw standard descriptors. */
object SmokeOutput {
    fun utf8Console() {
        // Autoflush is on, so each println reaches the descriptor at once.
        System.setOut(utf8(FileOutputStream(FileDescriptor.out)))
        System.setErr(utf8(FileOutputStream(FileDescriptor.err)))
    }

    fun utf8(out: OutputStream): PrintStream =
        PrintStream(out, true, Charsets.UTF_8)

    /** A marker line stripped to printable US-ASCII: every other character
     * is replaced by '?'. */
    fun marker(line: String): String = buildString {
        // Each UTF-16 char is tested alone, so tab, newline and "é" become '?', and a surrogate
        // pair becomes "??".
        for (c in line) append(if (c.code in 32..126) c else '?')
    }
}
