import java.io.File

/** Personal sticker store: PNG files scrubbed through PhotoClean. */
object StickerStore {
    val dir: File get() = File(Desk.dataDirPath, "tern-stickers").also { it.mkdirs() }

    /**
     * Newest first; a null listing gives an empty list.
     */
    fun all(): List<File> =
        dir.listFiles { f -> f.extension.lowercase() == "png" }
            ?.sortedByDescending { it.lastModified() } ?: emptyList()

    /** Scrub through PhotoClean and keep; null when PhotoClean returns nothing. */
    fun save(from: File): File? {
        val png = PhotoClean.clean(from, "image/png") ?: return null
        val f = File(dir, "sticker-${System.currentTimeMillis()}.png")
        f.writeBytes(png)
        return f
    }

    /**
     * A failed delete is ignored.
     */
    fun remove(f: File) { runCatching { f.delete() } }
}
