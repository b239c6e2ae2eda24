import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.junit.jupiter.api.io.TempDir

/** One instance per data folder, and a second launch waking the first. */
class InstanceLockTest {
    @TempDir lateinit var tmp: File

    /** A second claim of the same folder is refused in-process; release frees it again. */
    @Test fun `a second claim in this process is refused until release`() {
        val first = InstanceLock(tmp)
        assertTrue(first.claim())
        assertFalse(InstanceLock(tmp).claim())
        first.release()
        val again = InstanceLock(tmp)
        assertTrue(again.claim())
        again.release()
    }

    /** A lock on the file held elsewhere refuses the claim, and the refusal does not keep the folder. */
    @Test fun `the file lock refuses a claim held by someone else`() {
        RandomAccessFile(File(tmp, InstanceLock.LOCK_FILE), "rw").channel.use { ch ->
            val held = ch.lock()
            assertFalse(InstanceLock(tmp).claim())
            held.release()
        }
        val l = InstanceLock(tmp)
        assertTrue(l.claim())
        l.release()
    }

    /** A second launch through [AppInstance] is refused, knocks, and the holder's onShow runs. */
    @Test fun `a knock from a second launch reaches onShow`() {
        assertFalse(InstanceLock.knock(tmp))
        val shown = CountDownLatch(1)
        AppInstance.onShow = { shown.countDown() }
        try {
            assertTrue(AppInstance.claim(tmp.path))
            assertFalse(AppInstance.claim(tmp.path))
            assertTrue(AppInstance.knocked)
            assertTrue(shown.await(5, TimeUnit.SECONDS))
        } finally {
            AppInstance.onShow = {}
        }
    }
}
