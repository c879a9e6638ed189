/** An image loader (its source, display and failure listener), its request (key, target view, crossfade), displayer and load callback, from a library not identified, as encoder.ChatPairMapper kinds 19 and 20 use them: plain declarations with the members called. */
package images

import android.graphics.Bitmap

abstract class ImageLoader {
    abstract val source: Source
    abstract val failureListener: FailureListener
    abstract fun display(bitmap: Bitmap, request: request.ImageRequest)

    abstract class Source {
        abstract fun load(key: String?, options: LoadOptions?): Bitmap?
    }

    interface FailureListener {
        fun onFailure(request: request.ImageRequest)
    }
}

abstract class ImageDisplayer {
    abstract val context: android.content.Context
}

abstract class LoadOptions

interface LoadCallback {
    fun onFailed(error: Throwable)
}
