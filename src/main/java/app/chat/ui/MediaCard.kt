/*
 * Chat media UI built with Compose: an inline image preview with load and upload overlays, a
 * full-screen viewer dialog, and a media card with a caption badge. MediaPreview picks a local
 * File when one exists, otherwise a URL from the view model, and passes that model to onAction on
 * tap. MediaViewerDialog shows whatever model it is given, fitted full-screen. The file-level
 * annotations merge these functions into the ChatScreenKt facade class together with any other
 * files that use the same name.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.media.MainViewModel
import app.theme.LocalTheme
import app.theme.TextStyles
import app.theme.pressClickable
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import java.io.File

/**
 * Writing to a MutableState makes every composable that reads it recompose on the next frame.
 */
fun setFlagValue(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

@Composable
fun MediaPreview(
    row: MessageRow2,
    viewModel: MainViewModel,
    onAction: (Any) -> Unit,
) {
    val palette = LocalTheme.current
    // With no media the preview emits nothing at all, not even the sized box.
    val media = row.media ?: return
    // A non-null value switches the overlay from load-state feedback to the upload arc.
    val status = row.progress
    // The width is 66% of the screen width, capped at 320 dp; for example, a 400 dp screen gives
    // 264 dp.
    val width = minOf(LocalConfiguration.current.screenWidthDp * 0.66f, 320f)
    // coerceAtLeast(1) avoids dividing by zero when the height is 0; a 1920x1080 image gives a
    // ratio of about 1.78.
    val ratio = media.width.toFloat() / media.height.coerceAtLeast(1)
    // The ratio is clamped before the height is: 264 / 1.78 gives about 148 dp, while a 1000x4000
    // image uses 0.5 and gives 528, which is then capped at 380.
    val height = (width / ratio.coerceIn(0.5f, 2.2f)).coerceIn(110f, 380f)
    // A local path takes priority, so an image still being sent shows from disk rather than from
    // the server.
    val model = row.local?.let { File(it) } ?: viewModel.mediaUrl(media)
    Box(
        modifier = Modifier.size(width.dp, height.dp).clipToBounds().background(palette.sunken)
            // only remote media can be opened
            .pressClickable(enabled = row.local == null) { onAction(model) },
        contentAlignment = Alignment.Center,
    ) {
        // Keying on model resets the state to Empty when the source changes, so the spinner shows
        // again instead of a stale Success or Error.
        val imageState = remember(model) { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
        AsyncImage(
            model = model,
            contentDescription = "Фото",
            modifier = Modifier.fillMaxSize(),
            onState = { imageState.value = it },
            contentScale = ContentScale.Crop,
        )
        // In Success or any other state no overlay is drawn, leaving just the image.
        if (status == null) {
            when (imageState.value) {
                is AsyncImagePainter.State.Loading, is AsyncImagePainter.State.Empty -> {
                    Box(
                        modifier = Modifier.size(48.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.35f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        LoadingIndicator(Color.White, 30.dp)
                    }
                }
                is AsyncImagePainter.State.Error -> {
                    Text(text = "Не загрузилось", color = palette.ink3, style = TextStyles.labelSmall)
                }
                else -> Unit
            }
        }
        if (status != null) {
            // Because this call sits inside the branch, its animation state is dropped when
            // progress becomes null and starts fresh on the next upload.
            val progress by animateFloatAsState(
                targetValue = status.toFloat(),
                label = "up",
            )
            Box(
                modifier = Modifier.size(52.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.45f)),
                contentAlignment = Alignment.Center,
            ) {
                Canvas(Modifier.size(40.dp)) {
                    // A start angle of -90 begins the arc at twelve o'clock; a progress of 0.5
                    // sweeps 180 degrees clockwise.
                    drawArc(
                        color = Color.White,
                        startAngle = -90f,
                        sweepAngle = 360f * progress,
                        useCenter = false,
                        style = Stroke(width = 3.dp.toPx()),
                    )
                }
            }
        }
    }
}

@Composable
fun MediaViewerDialog(
    data: Any?,
    onClose: () -> Unit,
) {
    // Turning off the platform default width lets the black backdrop cover the whole screen.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = .96f)),
            contentAlignment = Alignment.Center,
        ) {
            // Fit keeps the whole image visible, unlike the Crop used in the preview.
            AsyncImage(model = data, contentDescription = "Просмотр", modifier = Modifier.fillMaxSize().padding(16.dp), contentScale = ContentScale.Fit)
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(14.dp).clip(CircleShape).background(Color.Black.copy(alpha = .45f))) {
                Icon(Icons.Outlined.Close, contentDescription = "Закрыть", tint = Color.White)
            }
        }
    }
}

@Composable
fun MediaCard(
    viewModel: MainViewModel,
    row: MessageRow2,
    isMine: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // Without media the card draws nothing, including the caption badge.
    val media = row.media ?: return
    val delivery = row.status
    val alignment = if (isMine) Alignment.End else Alignment.Start
    Column(horizontalAlignment = alignment) {
        // The caption badge sits directly below the media, aligned to the sender's side.
        VideoMessageContent(viewModel, row.id, media, row.local, row.progress, row.message, onClick)
        Row(
            modifier = Modifier.padding(top = 2.dp).clip(RoundedCornerShape(10.dp))
                .background(Color.Black.copy(alpha = 0.28f)).padding(horizontal = 7.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text, color = Color.White, style = TextStyles.caption)
            // The delivery icon appears only on the user's own messages, and only when a status is
            // known.
            if (isMine && delivery != null) {
                // The icon choice follows the declaration order of the status constants, so
                // reordering them changes which icon appears.
                val ordinal = delivery.ordinal
                Icon(
                    imageVector = when (ordinal) {
                        0 -> Icons.Outlined.Schedule
                        2 -> Icons.Outlined.DoneAll
                        3 -> Icons.Outlined.ErrorOutline
                        else -> Icons.Outlined.Done
                    },
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.White,
                )
            }
        }
    }
}
