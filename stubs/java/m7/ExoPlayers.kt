/**
 * Media3's ExoPlayer.Builder, its build step and the ExoPlayer members under the obfuscated names
 * (package m7) VideoPlayerDialog uses. ExoPlayerImpl and the builder's buildCalled flag (u) are
 * internal, so n_2 holds a real ExoPlayer.Builder with the flag beside it, and c0_2 builds through
 * it. N is setMediaItem, n0 prepare, C0 the application-thread check (done inside each call here) and
 * z0(reason, playWhenReady) setPlayWhenReady.
 */
package m7

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

class n_2(context: Context) {
    @JvmField val builder: ExoPlayer.Builder = ExoPlayer.Builder(context)
    @JvmField var u: Boolean = false
}

fun c0_2(builder: n_2): ExoPlayer = builder.builder.build()

fun ExoPlayer.N(item: MediaItem) = setMediaItem(item)

fun ExoPlayer.n0() = prepare()

fun ExoPlayer.C0() {}

@Suppress("UNUSED_PARAMETER")
fun ExoPlayer.z0(reason: Int, playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)
