import java.io.File
import java.io.RandomAccessFile
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.Collections

/**
 * Enforces one live instance per profile directory, and lets a second launch of the
 * same profile wake the running one instead of starting another.
 *
 * Two layers:
 *
 *  * [heldHere] is a per-JVM set of canonical paths - an in-process **semaphore**, so the
 *    same directory cannot be claimed twice inside one process.
 *  * The OS [FileLock] is the guarantee against a *second process*.
 *
 * The wake channel is a loopback socket: a 127.0.0.1 connect needs nothing. It carries
 * one word, "show".
 *
 * This is a `class`, not an object: each profile directory holds its own instance.
 */
class InstanceLock(private val dir: File) {
    private var channel: FileChannel? = null
    private var lock: FileLock? = null
    private var server: ServerSocket? = null

    /** Called on the listener thread when a second launch asks this instance to come forward. */
    @Volatile
    var onShow: () -> Unit = {}

    /** True when this instance holds the directory's lock after the call. */
    @Synchronized
    fun claim(): Boolean {
        if (lock != null) {
            return true
        }
        val key = dir.canonicalPath
        // The set rejects a second claim within this process before the OS lock is tried. Only the
        // OS lock guards against other processes.
        if (!heldHere.add(key)) {
            return false
        }

        val ch = try {
            RandomAccessFile(File(dir, LOCK_FILE), "rw").channel
        } catch (e: Exception) {
            // Drop the key so a later claim can retry, then let the open failure propagate.
            heldHere.remove(key)
            throw e
        }
        // A null from tryLock means another process holds the lock. A thrown error is treated the
        // same way.
        val l = runCatching { ch.tryLock() }.getOrNull()
        if (l == null) {
            ch.close()
            heldHere.remove(key)
            return false
        }
        channel = ch
        lock = l

        // The lock is held even when the wake listener cannot be set up.
        runCatching {
            val s = ServerSocket(0, 4, InetAddress.getLoopbackAddress())
            server = s
            // The port is written only after binding, so knock reads a port that is listening.
            File(dir, PORT_FILE).writeText(s.localPort.toString())

            Thread {
                while (!s.isClosed) {
                    runCatching {
                        s.accept().use { client ->
                            client.soTimeout = 2000
                            val message = client.getInputStream().bufferedReader().readLine()?.trim()
                            if (message == "show") {
                                onShow()
                            }
                        }
                    }
                }
            }.apply {
                isDaemon = true
                name = "tern-instance"
                start()
            }
        }
        return true
    }

    @Synchronized
    fun release() {
        // Only a successful claim removes the key. Otherwise this call could free a key held by
        // another instance for the same directory.
        val held = lock != null
        runCatching { server?.close() }
        runCatching { lock?.release() }
        runCatching { channel?.close() }
        server = null
        lock = null
        channel = null
        if (held) {
            heldHere.remove(dir.canonicalPath)
        }
    }

    companion object {
        const val LOCK_FILE = "orbit.lock"

        /** The port the lock holder is listening on, for other processes to knock on. */
        const val PORT_FILE = "orbit.port"

        private val heldHere: MutableSet<String> =
            Collections.synchronizedSet(HashSet())

        /**
         * Wakes the instance holding [dir]'s lock. Returns false when the port file cannot be
         * read or nobody is listening on that port.
         */
        fun knock(dir: File): Boolean =
            runCatching {
                val port = File(dir, PORT_FILE).readText().trim().toInt()
                // The newline lets the listener's readLine return.
                Socket(InetAddress.getLoopbackAddress(), port).use { it.getOutputStream().write("show\n".toByteArray()); it.getOutputStream().flush() }
                true
            }.getOrDefault(false)
    }
}
