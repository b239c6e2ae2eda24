import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** The longest side of a room photo. */
private const val ROOM_PHOTO_EDGE = 512

/** A room photo from [file]: turned upright, its centre cropped square, at most 512 px, as JPEG; null when unreadable. */
fun squareJpeg(file: File): ByteArray? = runCatching {
    val raw = file.readBytes()
    val img = PhotoClean.rotate(ImageIO.read(raw.inputStream()) ?: return null, PhotoClean.jpegOrientation(raw))
    val side = minOf(img.width, img.height)
    val edge = minOf(side, ROOM_PHOTO_EDGE)
    val x = (img.width - side) / 2
    val y = (img.height - side) / 2
    val square = BufferedImage(edge, edge, BufferedImage.TYPE_INT_RGB)
    square.createGraphics().apply {
        setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
        drawImage(img, 0, 0, edge, edge, x, y, x + side, y + side, Color.WHITE, null)
        dispose()
    }
    ByteArrayOutputStream().also { ImageIO.write(square, "jpg", it) }.toByteArray()
}.getOrNull()
