/*
 * Shrinks an image while its header is decoded, before pixels are read. Mode 0 caps the longer
 * side at 1920, and any other mode caps it at 2048; smaller images keep their size.
 */
package app.chatlist

import android.graphics.ImageDecoder
import app.chat3.ImageDecodeUtils
import kotlin.math.max

class ImageHeaderListener(
    private val mode: Int,
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        when (mode) {
            0 -> {
                val size = info.size
                val scale = max(size.width, size.height).toFloat() / 1920
                // For example, 3840x2160 gives a scale of 2 and a target size of 1920x1080.
                if (scale > 1) decoder.setTargetSize((size.width / scale).toInt(), (size.height / scale).toInt())
                ImageDecodeUtils.apply(decoder)
            }

            else -> {
                val size = info.size
                val scale = 2048f / max(size.width, size.height)
                // Here the ratio is inverted, so a value below 1 means the longer side is over
                // 2048.
                if (scale < 1) decoder.setTargetSize((size.width * scale).toInt(), (size.height * scale).toInt())
                ImageDecodeUtils.apply(decoder)
                ImageDecodeUtils.applyExtra(decoder)
            }
        }
    }
}
