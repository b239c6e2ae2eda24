import java.io.File

/** Make this process the one instance for a data folder, or knock on the instance already holding it. */
object AppInstance {
  /** Run when another launch asks this instance to show its window. */
  @Volatile var onShow: () -> Unit = {}

  /** Whether this launch knocked on an instance that already held the data folder. */
  @Volatile var knocked: Boolean = false
    private set

  private var held: InstanceLock? = null

  /** Claim [dataDir] for this process. False means another process already holds it; this one has
   *  knocked on it and should exit. */
  @Synchronized
  fun claim(dataDir: String): Boolean {
    val dir = File(dataDir)
    val l = InstanceLock(dir)
    // Calls through to the current onShow, so setting it after claiming still takes effect.
    l.onShow = { onShow() }
    if (l.claim()) {
      // Kept in a field so the claimed lock stays referenced while this process runs.
      held = l
      return true
    }
    // Knocking asks the holder to show its window.
    knocked = InstanceLock.knock(dir)
    return false
  }
}
