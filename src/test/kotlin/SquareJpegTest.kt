import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.junit.jupiter.api.io.TempDir

/** Room photos are the picture's centre, cropped square. */
class SquareJpegTest {
    @TempDir lateinit var tmp: File

    /** A 120x80 picture with red sides and a green middle gives an 80x80 green JPEG. */
    @Test fun `the centre is kept and the sides cut`() {
        val img = BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = Color.RED; fillRect(0, 0, 120, 80)
            color = Color.GREEN; fillRect(20, 0, 80, 80); dispose()
        }
        val f = File(tmp, "room.png").also { ImageIO.write(img, "png", it) }
        val out = ImageIO.read(squareJpeg(f)!!.inputStream())
        assertEquals(80 to 80, out.width to out.height)
        for ((x, y) in listOf(1 to 1, 78 to 1, 1 to 78, 78 to 78, 40 to 40)) {
            val c = Color(out.getRGB(x, y))
            assertTrue(c.green > 200 && c.red < 60, "pixel $x,$y is $c")
        }
        assertNull(squareJpeg(File(tmp, "room.png").apply { writeText("not a picture") }))
    }
}
