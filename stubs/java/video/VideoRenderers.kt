/** Media3 internals (its default renderers factory, renderers and audio sink builders, package-private or internal there) under the made-up names app.core2.MultiTypeHolder kind 26 builds them with: plain declarations with the members set and called. */
package video

import android.content.Context
import android.os.Handler
import player.PlaybackRenderer
import player.RendererListener

class VideoRendererBuilder(val context: Context) {
    var codecFactory: Any? = null
    var joiningTimeMs: Long = 0L
    var eventHandler: Handler? = null
    var eventListener: RendererListener? = null
    var maxDroppedFrames: Int = 0
    var built: Boolean = false
}

class VideoRenderer(val builder: VideoRendererBuilder) : PlaybackRenderer
