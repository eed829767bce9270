package io.telrarel.orknux.connector.model

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * Converts an edit mask given in the transparency convention into the
 * black-and-white one.
 */
object EditMasks {
    /** Alpha below which a pixel counts as transparent. */
    private const val OPAQUE_ENOUGH = 128

    private const val WHITE = 0xFFFFFF
    private const val BLACK = 0x000000

    /**
     * Re-draws [mask] as a grey-scale PNG by reading alpha: transparent pixels
     * become white, opaque ones black. A mask that cannot be read is returned
     * unchanged rather than being refused.
     */
    fun whiteOnBlack(mask: ByteArray): ByteArray {
        // ImageIO.read gives null for an unknown format, and a thrown read error also becomes
        // null; either way the mask comes back as given.
        val read = runCatching { ImageIO.read(ByteArrayInputStream(mask)) }.getOrNull()
            ?: return mask
        val out = BufferedImage(read.width, read.height, BufferedImage.TYPE_BYTE_GRAY)
        for (y in 0 until read.height) {
            for (x in 0 until read.width) {
                // getRGB packs ARGB into an int; ushr 24 leaves alpha 0-255, so alpha 127 counts
                // as transparent and 128 as opaque.
                val transparent = (read.getRGB(x, y) ushr 24) < OPAQUE_ENOUGH
                out.setRGB(x, y, if (transparent) WHITE else BLACK)
            }
        }
        return ByteArrayOutputStream().use { bytes ->
            ImageIO.write(out, "png", bytes)
            bytes.toByteArray()
        }
    }
}
