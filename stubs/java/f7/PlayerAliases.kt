/** Media3's player listener types under the obfuscated names (package f7) the decompiled code uses, with the VideoSize fields it reads, and MediaItem.fromUri (y_2.a). */
package f7

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

typealias k0_2 = Player.Listener
typealias b1_2 = VideoSize
typealias g0_2 = PlaybackException

/** MediaItem.fromUri under its obfuscated name. */
object y_2 {
    @JvmStatic fun a(uri: String): androidx.media3.common.MediaItem = androidx.media3.common.MediaItem.fromUri(uri)
}

val VideoSize.a: Int get() = width
val VideoSize.b: Int get() = height
val VideoSize.c: Float get() = pixelWidthHeightRatio
