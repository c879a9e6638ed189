/** Lottie's logger (ImageLog.warning) and bitmap helper (BitmapUtils.resizeIfNeeded) under the made-up names app.ui.MediaThumbnailCoroutine calls. */
package bitmaps

import android.graphics.Bitmap
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils

object ImageLog {
    fun warning(message: String, error: Throwable) = Logger.warning(message, error)
}

object BitmapUtils {
    fun resizeIfNeeded(bitmap: Bitmap, width: Int, height: Int): Bitmap = Utils.resizeBitmapIfNeeded(bitmap, width, height)
}
