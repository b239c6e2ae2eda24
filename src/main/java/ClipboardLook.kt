/** Clipboard-look state kept outside the view, so it survives leaving and re-entering it. */
object ClipboardLook {
  /** Whether this runs on macOS. */
  val mac: Boolean = System.getProperty("os.name").orEmpty().lowercase().contains("mac")

  /** Whether the clipboard has been looked at this run. */
  @Volatile var looked: Boolean = false
}
