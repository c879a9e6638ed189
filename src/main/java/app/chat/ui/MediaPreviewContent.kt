/*
 * Draws a chat message's sticker or emoji preview with a small caption pill below it, and provides
 * two helpers: a modifier that can be swiped sideways to retry, and an animated dots label.
 * MediaPreviewContent chooses between a sticker box and a row of emojis, puts the label and, for
 * stickers, a status icon in the pill, and passes long and double clicks to its callbacks. The
 * three functions share no state; each keeps its own remembered state across recompositions.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.MessageStatus
import app.emoji.EmojiText
import app.icons.DeliveredStatusIcon
import app.icons.PendingStatusIcon
import app.icons.ReadStatusIcon
import app.icons.SentStatusIcon
import app.media.MainViewModel
import app.theme.AppTextStyles
import dev.messenger.core.Media
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Animated "..." label: an invisible "..." reserves the width while the visible dots
 * are drawn on top of it in [color].
 */
@Composable
fun CountLabelComposable(color: Color) {
    // The dot count cycles 0, 1, 2, 3, 0 every 400 ms, and the loop ends when this composable
    // leaves the composition.
    val displayed by produceState(initialValue = 0) {
        while (true) {
            delay(400)
            value = (value + 1) % 4
        }
    }
    val style = AppTextStyles.caption.copy(fontSize = 14.sp, lineHeight = 18.sp)
    Box {
        // Because this transparent full-width copy sits underneath the visible dots, the label
        // keeps a steady width while the dots change.
        Text("...", color = Color.Transparent, maxLines = 1, style = style)
        Text(".".repeat(displayed), color = color, maxLines = 1, style = style)
    }
}

/**
 * Lets [inner] be dragged sideways and calls [onRetry] when it is released far enough;
 * returns [inner] unchanged when [onRetry] is null.
 */
@Composable
fun applyTapHandler(
    inner: Modifier,
    viewModel: MainViewModel,
    onRetry: (() -> Unit)?,
): Modifier {
    // With no callback this adds no drag handling, so a null onRetry leaves the content fixed in
    // place.
    if (onRetry == null) return inner
    val scope = rememberCoroutineScope()
    val offsetX = remember { Animatable(0f) }
    // Holds the measured width in pixels and starts at 1, so the threshold is tiny until the first
    // measurement arrives.
    val touched = remember { mutableIntStateOf(1) }
    // The drag handler is installed once under the Unit key, so it reads the latest onRetry
    // through this state rather than the value captured at install time.
    val currentOnRetry by rememberUpdatedState(onRetry)
    return inner
        .onSizeChanged { touched.intValue = it.width }
        .graphicsLayer { translationX = offsetX.value }
        .pointerInput(Unit) {
            // With a width of 400 px the limit is 100: a 130 px drag stops at 100, which meets the
            // threshold, so releasing calls onRetry. A release at 60 px does not. Either way the
            // content springs back to 0.
            detectHorizontalDragGestures(
                onDragEnd = {
                    if (offsetX.value >= touched.intValue / 4f) currentOnRetry()
                    scope.launch { offsetX.animateTo(0f) }
                },
                onHorizontalDrag = { change, dragAmount ->
                    change.consume()
                    scope.launch {
                        // Leftward drags are clamped to 0, so only a rightward swipe moves the
                        // content and can reach the threshold.
                        offsetX.snapTo((offsetX.value + dragAmount).coerceIn(0f, touched.intValue / 4f))
                    }
                },
            )
        }
}

@Composable
fun MediaPreviewContent(
    emojis: List<String>,
    stickerMedia: Media?,
    stickerViewModel: MainViewModel?,
    label: String,
    status: MessageStatus?,
    isSticker: Boolean,
    onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?,
) {
    // Paired with a null indication, this stops the column from showing a press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The empty onClick means a single tap does nothing, while long and double clicks reach their
    // callbacks, which may be null.
    Column(
        modifier = Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onLongClick = onLongClick,
            onDoubleClick = onDoubleClick,
            onClick = {},
        ),
        horizontalAlignment = if (isSticker) Alignment.End else Alignment.Start,
    ) {
        // A sticker is drawn only when both its media and a view model are present; otherwise the
        // emojis are shown, even when isSticker is true.
        if (stickerMedia != null && stickerViewModel != null) {
            MediaPreviewStickerBox(stickerViewModel, stickerMedia, 150, true)
        } else {
            // Fewer emojis are drawn larger: 1 emoji gets 96, 2 get 68, and 3 or more get 54. An
            // empty list also gets 54 and produces an empty row.
            val sizeDp = when (emojis.size) {
                1 -> 96f
                2 -> 68f
                else -> 54f
            }
            Row {
                for (emoji in emojis) {
                    EmojiText(emoji, sizeDp, maxLines = 2)
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 2.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black.copy(alpha = 0.28f))
                .padding(horizontal = 7.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, color = Color.White, style = AppTextStyles.labelSmall)
            // Only stickers show a status icon; for emoji previews the status is ignored.
            if (isSticker && status != null) {
                Icon(
                    imageVector = when (status.ordinal) {
                        0 -> PendingStatusIcon
                        2 -> DeliveredStatusIcon
                        3 -> ReadStatusIcon
                        else -> SentStatusIcon
                    },
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.White,
                )
            }
        }
    }
}
