import java.io.File
import uniffi.tern_mobile.MessageView

/** Copies [row]'s file to root/<message id>/<its original name> to open it there; null when it cannot. */
fun namedCopy(row: MessageView): File? = runCatching {
    val name = File(row.file?.name?.ifBlank { null } ?: File(row.attachmentPath).name).name
    File(row.attachmentPath).copyTo(File(File(DeskFileCopies.root(), row.id), name), overwrite = true)
}.getOrNull()
