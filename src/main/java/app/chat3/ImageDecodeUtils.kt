package app.chat3

import android.graphics.ImageDecoder

/**
 * The decoder settings ImageHeaderListener applies once a photo's header is read, as the tree's own
 * ImageDecoder paths set them: [apply] a software bitmap whose pixels can be read for scaling and
 * compressing (ImageUtils.decodeScaledBitmap), [applyExtra] a mutable one the editor draws on
 * (UriBitmapLoader's editor bitmap).
 */
object ImageDecodeUtils {
    fun apply(decoder: ImageDecoder) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }

    fun applyExtra(decoder: ImageDecoder) {
        decoder.isMutableRequired = true
    }
}
