/*
 * Turns a string into a QR code at three levels: a ZXing bit matrix, a black-and-white AWT image
 * drawn pixel by pixel from that matrix, and a Compose bitmap converted from the image.
 */
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.awt.image.BufferedImage

object Qr {
    /**
     * Uses medium error correction and a two-module quiet zone; size is passed as both requested
     * width and height.
     */
    fun matrix(text: String, size: Int = 360): BitMatrix =
        QRCodeWriter().encode(
            text,
            BarcodeFormat.QR_CODE,
            size,
            size,
            mapOf(
                EncodeHintType.MARGIN to 2,
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            ),
        )

    fun image(text: String, size: Int = 360): BufferedImage {
        val m = matrix(text, size)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        // The image takes the matrix's own dimensions, so each set bit becomes one black pixel and
        // every other pixel is white.
        for (y in 0 until m.height) for (x in 0 until m.width) img.setRGB(x, y, if (m[x, y]) 0x000000 else 0xFFFFFF)
        return img
    }

    // Any encoding or conversion failure gives null.
    fun bitmap(text: String, size: Int = 360): ImageBitmap? =
        runCatching { image(text, size).toComposeImageBitmap() }.getOrNull()
}
