import java.io.File
import uniffi.tern_mobile.CallView

/** When call history was last looked at, kept in a small file so missed calls can be counted against it. */
object CallsSeen {
  private val file get() = File(Desk.dataDirPath, "calls-seen-at.txt")

  /**
   * A missing or unreadable file counts as 0, so every missed call counts.
   */
  fun seenAt(): Long = runCatching { file.readText().trim().toLong() }.getOrDefault(0L)

  /**
   * Write failures are ignored, and the previous time stays.
   */
  fun markSeen() { runCatching { file.writeText(System.currentTimeMillis().toString()) } }

  /** How many missed calls are newer than the last look. */
  fun missedCount(log: List<CallView>): Int {
    val at = seenAt()
    // Strictly newer: a call at exactly the seen time is not counted.
    return log.count { it.missed && it.atMs > at }
  }
}
