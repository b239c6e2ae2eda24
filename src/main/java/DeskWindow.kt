/** The desk window as the rest of the app reaches it. */
object DeskWindow {
    /** Raises, un-minimizes and focuses the window; the window code installs it once it opens. */
    var front: () -> Unit = {}
}
