/** Media3 internals (its default renderers factory, renderers and audio sink builders, package-private or internal there) under the made-up names app.core2.MultiTypeHolder kind 26 builds them with: plain declarations with the members set and called. */
package audio

import android.content.Context
import android.os.Handler
import player.PlaybackRenderer
import player.RendererListener
import processing.ProcessorChain

class AudioSinkBuilder(val context: Context) {
    var built: Boolean = false
    var processorChain: ProcessorChain? = null
    var capabilities: Any? = null
}

class AudioSink(val builder: AudioSinkBuilder)

class AudioRenderer(val context: Context, val codecFactory: Any?, val handler: Handler, val listener: RendererListener?, val sink: AudioSink) : PlaybackRenderer
