package b2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.chat.ui.ContentTransitionLambda

/**
 * VideoPlayerDialog's body (the decompiled lambda's [kind] 14): the video on a black screen, a tap
 * pauses or goes on (a play mark shows while [playing] is false), and a close button calls
 * [onClose]. Media3's PlayerView shows it: [ContentTransitionLambda] kind 18 builds the view and kind 4
 * takes its player off when it leaves; its own controller is off, so the tap reaches the Box.
 */
class g0_2(
    private val player: ExoPlayer,
    private val onClose: () -> Unit,
    private val playing: MutableState<Boolean>,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (videoPlayerBody as ComposableLambda).invoke(this, composer, 0)
    }

    @Composable
    fun Body() {
        Box(Modifier.fillMaxSize().background(Color.Black).clickable { player.playWhenReady = !player.playWhenReady }) {
            AndroidView(
                { (ContentTransitionLambda(18).invoke(it) as PlayerView).apply { useController = false; player = this@g0_2.player } },
                Modifier.fillMaxSize(),
                onRelease = { ContentTransitionLambda(4).invoke(it) },
            )
            if (!playing.value) {
                Icon(Icons.Filled.PlayArrow, "Смотреть", Modifier.size(56.dp).align(Alignment.Center), tint = Color.White)
            }
            IconButton(onClose, Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                Icon(Icons.Filled.Close, "Закрыть", tint = Color.White)
            }
        }
    }
}

private val videoPlayerBody: @Composable (g0_2) -> Unit = { it.Body() }
