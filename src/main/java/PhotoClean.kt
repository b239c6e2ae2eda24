import java.awt.Color
import java.awt.RenderingHints
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageWriteParam

/// Re-encodes pictures before sending: the JPEG EXIF orientation becomes real pixels and the
/// longest edge is bounded to [MAX_EDGE]. PNG stays PNG; everything else becomes JPEG.
/// Best-effort: [clean] returns null when anything fails. Orientation is parsed from the
/// JFIF EXIF segment and applied with AWT transforms.
object PhotoClean {
    const val MAX_EDGE = 4096

    /**
     * The return null inside runCatching leaves clean itself. ImageIO.read gives null for formats
     * it cannot decode, and any exception also ends as null.
     */
    fun clean(file: File, mime: String): ByteArray? = runCatching {
        val raw = file.readBytes()
        val image = ImageIO.read(ByteArrayInputStream(raw)) ?: return null
        // Orientation is read only when the caller says image/jpeg. Other types keep their decoded
        // pixels.
        val upright = fit(if (mime == "image/jpeg") rotate(image, jpegOrientation(raw)) else image, MAX_EDGE)
        val out = ByteArrayOutputStream()
        if (mime == "image/png") {
            ImageIO.write(upright, "png", out)
        } else {
            // JPEG (and the fallback for any other raster): re-encode at high quality so
            // the rotated pixels are what gets written. Flatten alpha (JPEG has none) onto white.
            val rgb = BufferedImage(upright.width, upright.height, BufferedImage.TYPE_INT_RGB)
            val g = rgb.createGraphics()
            // The white background colour is painted behind transparent pixels, since JPEG has no
            // alpha.
            g.drawImage(upright, 0, 0, Color.WHITE, null)
            g.dispose()
            val writer = ImageIO.getImageWritersByFormatName("jpg").next()
            val params = writer.defaultWriteParam.apply {
                compressionMode = ImageWriteParam.MODE_EXPLICIT
                compressionQuality = 0.9f
            }
            ImageIO.createImageOutputStream(out).use { stream ->
                writer.output = stream
                writer.write(null, IIOImage(rgb, null, null), params)
            }
            writer.dispose()
        }
        out.toByteArray().takeIf { it.isNotEmpty() } // empty output counts as failure
    }.getOrNull()

    /** The EXIF orientation tag from a JPEG's header (1 = upright / unknown). Walks JFIF
     *  segments until APP1/Exif and reads one IFD tag; the value is clamped to 1..8. */
    fun jpegOrientation(b: ByteArray): Int {
        if (b.size < 4 || b[0] != 0xFF.toByte() || b[1] != 0xD8.toByte()) return 1
        var i = 2
        while (i + 4 < b.size) {
            if (b[i] != 0xFF.toByte()) return 1
            val marker = b[i + 1].toInt() and 0xFF
            // Segment lengths are always big-endian, whatever byte order the EXIF block uses
            // later.
            val len = readU16(b, i + 2, false)
            if (marker == 0xDA || len < 2) return 1 // start of scan / malformed: EXIF can't follow
            val data = i + 4
            // The 14 bytes past data cover the 6-byte Exif header plus the 8-byte TIFF header that
            // are read next.
            if (marker == 0xE1 && data + 14 < b.size &&
                String(b, data, 4, Charsets.ISO_8859_1) == "Exif"
            ) {
                val tiff = data + 6
                val le = b[tiff] == 'I'.code.toByte() // "II" little-endian, "MM" big
                // The IFD offset counts from the start of the TIFF header, not from the start of
                // the file.
                val ifd = tiff + readU32(b, tiff + 4, le)
                if (ifd + 2 > b.size) return 1
                val entries = readU16(b, ifd, le)
                for (n in 0 until entries) {
                    // Each IFD entry is 12 bytes: tag, type, count, value. A SHORT orientation
                    // sits in the first two bytes of the value, at e + 8.
                    val e = ifd + 2 + n * 12
                    if (e + 10 > b.size) return 1
                    if (readU16(b, e, le) == 0x0112) return readU16(b, e + 8, le).coerceIn(1, 8)
                }
                return 1
            }
            // JPEG segment lengths count their own two bytes. A segment at i = 2 with len 16 puts
            // data at 6 and the next marker at 20.
            i = data + len - 2
        }
        return 1
    }

    private fun readU16(bytes: ByteArray, offset: Int, littleEndian: Boolean): Int =
        if (littleEndian) (bytes[offset].toInt() and 0xFF) or ((bytes[offset + 1].toInt() and 0xFF) shl 8)
        else ((bytes[offset].toInt() and 0xFF) shl 8) or (bytes[offset + 1].toInt() and 0xFF)

    private fun readU32(bytes: ByteArray, offset: Int, littleEndian: Boolean): Int =
        if (littleEndian) readU16(bytes, offset, true) or (readU16(bytes, offset + 2, true) shl 16)
        else (readU16(bytes, offset, false) shl 16) or readU16(bytes, offset + 2, false)

    /** Downscale so the longest edge is at most [maxEdge]; smaller images pass through
     *  untouched (never upscale). */
    fun fit(src: BufferedImage, maxEdge: Int): BufferedImage {
        val longest = maxOf(src.width, src.height)
        if (longest <= maxEdge) return src
        // Long arithmetic keeps width * maxEdge from overflowing Int. 8000 x 6000 becomes 4096 x
        // 3072, and a 100000 x 1 strip would round its height to 0, hence the floor of 1.
        val w = maxOf(1, (src.width.toLong() * maxEdge / longest).toInt())
        val h = maxOf(1, (src.height.toLong() * maxEdge / longest).toInt())
        // ARGB keeps transparency for the PNG path.
        val dst = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        val g = dst.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY)
        g.drawImage(src, 0, 0, w, h, null)
        g.dispose()
        return dst
    }

    /** Apply an EXIF orientation as real pixel transforms (1 = upright, 2-8 per spec). */
    fun rotate(src: BufferedImage, orientation: Int): BufferedImage {
        if (orientation <= 1) return src
        val w = src.width
        val h = src.height
        // Orientations 5 to 8 include a quarter turn, so width and height trade places.
        val swap = orientation >= 5
        val dst = BufferedImage(if (swap) h else w, if (swap) w else h, BufferedImage.TYPE_INT_ARGB)
        val t = AffineTransform()
        when (orientation) {
            2 -> { t.translate(w.toDouble(), 0.0); t.scale(-1.0, 1.0) }
            3 -> { t.translate(w.toDouble(), h.toDouble()); t.rotate(Math.PI) }
            4 -> { t.translate(0.0, h.toDouble()); t.scale(1.0, -1.0) }
            5 -> { t.rotate(Math.PI / 2); t.scale(1.0, -1.0) }
            // For 6, source pixel (x, y) lands at (h - y, x), so the picture turns clockwise onto
            // a canvas h wide and w tall.
            6 -> { t.translate(h.toDouble(), 0.0); t.rotate(Math.PI / 2) }
            7 -> { t.scale(-1.0, 1.0); t.translate(-h.toDouble(), 0.0); t.translate(0.0, w.toDouble()); t.rotate(Math.PI * 3 / 2) }
            8 -> { t.translate(0.0, w.toDouble()); t.rotate(Math.PI * 3 / 2) }
        }
        val g = dst.createGraphics()
        g.drawImage(src, t, null)
        g.dispose()
        return dst
    }
}
