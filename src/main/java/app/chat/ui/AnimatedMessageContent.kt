/*
 * Renders a compact now-playing bar for the current NowPlaying item: a divider, then a row with
 * play/pause (or a spinner while loading), a title-and-kind label, an optional speed chip and a
 * close button, then a thin progress bar. The playing flag, loading flag and progress fraction
 * come from one of two sources, chosen by useLocalState: the VideoPlayerState's own states, or the
 * shared PlayerState in playbackState. Play/pause taps go back to that same source. Speed cycling
 * and closing go through onAction, and tapping the label passes the chat id to onRetry. Reading
 * these State values inside the composable makes the bar recompose when they change.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.media.NowPlaying
import app.chatlist.PlayerState
import app.theme.AppColors
import app.theme.TextStyles

/**
 * Holds everything the bar needs, so a caller invokes an instance like a composable function; the
 * instance keeps no mutable state of its own.
 */
class AnimatedMessageContent(
    private val message: NowPlaying?,
    private val useLocalState: Boolean,
    private val localPlayback: VideoPlayerState,
    private val colors: AppColors,
    private val playbackState: State<PlayerState>,
    private val onAction: MainViewModel,
    private val onRetry: ((Long) -> Unit)?
) {
    @Composable
    operator fun invoke(sharedTransitionScope: AnimatedVisibilityScope) {
        // Nothing is drawn when there is no message or its title is null, because of this early
        // return.
        val title = message?.title ?: return

        // The playing flag, loading flag and progress are all read from the same source, so local
        // and shared state are never mixed in one frame.
        val playPos = if (useLocalState) localPlayback.isPlayingState.value else playbackState.value.isPlaying
        val locked = if (useLocalState) localPlayback.isLoadingState.value else playbackState.value.isLoading
        val duration = if (useLocalState) localPlayback.progressState.floatValue else {
            // Shared progress is position divided by duration: position 30000 with duration 120000
            // gives 0.25. A duration of zero or less yields 0f instead of a division by zero.
            if (playbackState.value.duration > 0) playbackState.value.position.toFloat() / playbackState.value.duration else 0f
        }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.surface)
            ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colors.divider)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(start = 6.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable {
                        // The toggle goes to the same source the icon state was read from, so the
                        // next frame's icon matches the action taken.
                        if (useLocalState) localPlayback.togglePlayback() else onAction.togglePlayback(message)
                    }
                    .semantics { selected = playPos },
            contentAlignment = Alignment.Center
                ) {
            // While loading, a spinner replaces the icon, but the surrounding box stays clickable.
            if (locked) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
            color = colors.accent,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round
                )
            } else {
            Icon(
                imageVector = if (playPos) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.accent
                )
            }
            }

            // Title (when present) followed by the kind of media being played
            val text = buildAnnotatedString {
                // A blank title is skipped entirely, leaving only the media kind; a non-blank
                // title is followed by two spaces as a separator.
                if (title.isNotBlank()) {
                    withStyle(SpanStyle(color = colors.ink, fontWeight = TextStyles.bodyLarge.fontWeight)) {
                        append(title)
                        append("  ")
                    }
                }
                withStyle(SpanStyle(color = colors.ink2)) {
                    // Any kind other than "voice" or "round", including unknown values, is
                    // labelled as music.
                    append(
                        when (message.kind) {
                            "voice" -> "Голосовое сообщение"
                            "round" -> "Видеосообщение"
                            else -> "Музыка"
                        }
                    )
                }
            }
            // The label becomes tappable only when a callback exists and chatId is non-zero; a
            // chatId of 0L gets no click handler.
            val titleModifier = if (onRetry != null && message.chatId != 0L) {
                Modifier.clickable { onRetry.invoke(message.chatId) }
            } else {
                Modifier
            }
            Text(
                text = text,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp)
                .then(titleModifier),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.bodyMedium
            )

            // The speed chip appears only when the shared player state is used.
            if (!useLocalState) {
            val gridCallback = playbackState.value.speed
            // Whole speeds drop the decimal part: 2.0f shows "2×" while 1.5f shows "1.5×".
            val speedText = (if (gridCallback % 1.0f == 0.0f) gridCallback.toInt().toString() else gridCallback.toString()) + "\u00D7"
            val speedStyle = TextStyles.labelSmall.copy(fontWeight = TextStyles.bodyLarge.fontWeight)
            // Normal speed 1.0f is drawn in the muted ink2 colour, and any other speed in the
            // accent colour.
            val appColor = if (gridCallback == 1.0f) colors.ink2 else colors.accent
                Text(
                    text = speedText,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onAction.cycleSpeed() }
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .semantics { role = Role.Button },
            color = appColor,
            style = speedStyle
                )
            }
            // Closing goes through onAction even when local playback state is in use.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onAction.closePlayer() }
                    .semantics { role = Role.Button },
            contentAlignment = Alignment.Center
                ) {
            Icon(
                imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colors.ink3
                )
            }
            }
            // Thin progress track with the played fraction drawn over it
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(colors.divider)
                ) {
            // The fraction is clamped to 0..1 so the bar never exceeds the track; a progress of
            // 1.3 draws full width and a negative one draws nothing.
            Box(
                modifier = Modifier
                    .fillMaxWidth(duration.coerceIn(0f, 1f))
                    .height(2.dp)
                    .background(colors.accent)
                )
            }
            }
    }
}
