import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertSame
import org.junit.jupiter.api.io.TempDir

/** What [PhotoClean] does to a picture before it is sent. */
class PhotoCleanTest {
    @TempDir lateinit var tmp: File

    /** A 40x20 JPEG with an APP1/Exif segment holding [orientation] and a location string, as the smoke builds it. */
    private fun exifJpeg(orientation: Int, littleEndian: Boolean = false): ByteArray {
        val base = plainJpeg()
        fun u16(v: Int) = if (littleEndian) byteArrayOf(v.toByte(), (v shr 8).toByte()) else byteArrayOf((v shr 8).toByte(), v.toByte())
        val tiff = (if (littleEndian) "II" else "MM").toByteArray() + u16(0x2A) +
            (if (littleEndian) byteArrayOf(8, 0, 0, 0) else byteArrayOf(0, 0, 0, 8)) +
            u16(1) + u16(0x0112) + u16(3) + (if (littleEndian) byteArrayOf(1, 0, 0, 0) else byteArrayOf(0, 0, 0, 1)) +
            u16(orientation) + byteArrayOf(0, 0) + ByteArray(6) + "GPSLatitude 51.5".toByteArray()
        val payload = "Exif".toByteArray() + byteArrayOf(0, 0) + tiff
        val len = payload.size + 2
        return base.copyOfRange(0, 2) + byteArrayOf(0xFF.toByte(), 0xE1.toByte(), (len shr 8).toByte(), len.toByte()) +
            payload + base.copyOfRange(2, base.size)
    }

    /** A 40x20 JPEG as ImageIO writes it, with no EXIF. */
    private fun plainJpeg() = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()

    /** The orientation tag is found in either byte order; no EXIF or no JPEG reads as upright. */
    @Test fun `orientation is read from the EXIF segment`() {
        assertEquals(6, PhotoClean.jpegOrientation(exifJpeg(6)))
        assertEquals(3, PhotoClean.jpegOrientation(exifJpeg(3, littleEndian = true)))
        assertEquals(8, PhotoClean.jpegOrientation(exifJpeg(42)))
        assertEquals(1, PhotoClean.jpegOrientation(plainJpeg()))
        assertEquals(1, PhotoClean.jpegOrientation("\u0089PNG\r\n".toByteArray(Charsets.ISO_8859_1)))
    }

    /** Each orientation 1..8 moves two marked pixels of a 3x2 picture where EXIF says upright puts them. */
    @Test fun `rotate applies each EXIF orientation`() {
        val src = BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB)
        src.setRGB(0, 0, RED); src.setRGB(1, 0, GREEN)
        assertSame(src, PhotoClean.rotate(src, 1))
        // orientation to (where red lands, where green lands), for w = 3, h = 2
        val want = mapOf(
            2 to (2 to 0 to (1 to 0)), 3 to (2 to 1 to (1 to 1)), 4 to (0 to 1 to (1 to 1)),
            5 to (0 to 0 to (0 to 1)), 6 to (1 to 0 to (1 to 1)), 7 to (1 to 2 to (1 to 1)),
            8 to (0 to 2 to (0 to 1)),
        )
        for ((o, spots) in want) {
            val out = PhotoClean.rotate(src, o)
            assertEquals(if (o >= 5) 2 to 3 else 3 to 2, out.width to out.height, "orientation $o size")
            assertEquals(RED, out.getRGB(spots.first.first, spots.first.second), "orientation $o red")
            assertEquals(GREEN, out.getRGB(spots.second.first, spots.second.second), "orientation $o green")
        }
    }

    /** Only pictures past the edge shrink, in proportion, and never to zero pixels. */
    @Test fun `fit bounds the longest edge`() {
        val small = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        assertSame(small, PhotoClean.fit(small, 40))
        val big = PhotoClean.fit(BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), 40)
        assertEquals(40 to 30, big.width to big.height)
        val strip = PhotoClean.fit(BufferedImage(400, 1, BufferedImage.TYPE_INT_RGB), 40)
        assertEquals(40 to 1, strip.width to strip.height)
    }

    /** The cleaned JPEG carries no EXIF or location and is turned upright once; non-images give null. */
    @Test fun `clean drops the metadata and applies the orientation`() {
        val f = File(tmp, "p.jpg").apply { writeBytes(exifJpeg(6)) }
        val out = assertNotNull(PhotoClean.clean(f, "image/jpeg"))
        val text = String(out, Charsets.ISO_8859_1)
        assertFalse("Exif" in text || "GPSLatitude" in text)
        val img = ImageIO.read(out.inputStream())
        assertEquals(20 to 40, img.width to img.height)
        assertNull(PhotoClean.clean(File(tmp, "n.jpg").apply { writeText("not a picture") }, "image/jpeg"))
    }

    private companion object {
        const val RED = 0xFFFF0000.toInt()
        const val GREEN = 0xFF00FF00.toInt()
    }
}
