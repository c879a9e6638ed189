/** An image loader (its source, display and failure listener), its request (key, target view, crossfade), displayer and load callback, from a library not identified, as encoder.ChatPairMapper kinds 19 and 20 use them: plain declarations with the members called. */
package request

abstract class ImageRequest {
    abstract val key: Any?
    abstract val crossfade: Boolean
    abstract fun targetView(): android.widget.ImageView?
}
