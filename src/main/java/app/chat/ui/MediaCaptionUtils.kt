/*
 * Supplies the image caption editor: a full-screen dialog that holds the editor state, a round
 * tool button, and the geometry and paint helpers that drawing relies on. showCaptionDialog loads
 * the bitmap for uri in the background and passes all its state to ImageEditorContent, which
 * reports back through onCancel and onSend. Points are kept in bitmap coordinates: toBitmap maps
 * touches inward, and toScreen and buildPath map them back out for drawing.
 */
package app.chat.ui

import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import theme.LocalAppColors
import theme.pressScale

/**
 * Pen colors offered in the editor; the first, white, is the starting color in showCaptionDialog.
 */
val DrawColors = listOf(
    Color.White,
    Color.Black,
    Color(0xFFE5604A),
    Color(0xFFF6C744),
    Color(0xFF4CAF6A),
    Color(0xFF3D8FE0),
    Color(0xFFB45AD6)
)

@Composable
fun EditorToolButton(icon: ImageVector, contentDescription: String, selected: Boolean, onClick: () -> Unit) {
    // Only the selected tool gets the accent fill; the icon stays white either way.
    val background = if (selected) LocalAppColors.current.accent else Color.Transparent
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(background)
            .pressScale(0.88f, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription, Modifier.size(24.dp), tint = Color.White)
    }
}

@Composable
fun showCaptionDialog(uri: Uri, initialCaption: String, onCancel: () -> Unit, onSend: (Uri, String) -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on uri, so a new image starts from null until loadEditorBitmap fills it; the editor
    // state below is not keyed and survives a uri change.
    val bitmap = remember(uri) { mutableStateOf<Bitmap?>(null) }
    val loadError = remember { mutableStateOf(false) }
    LaunchedEffect(uri) {
        loadEditorBitmap(context, uri, bitmap, loadError)
    }
    val strokes = remember { mutableStateListOf<List<Offset>>() }
    val redoStrokes = remember { mutableStateListOf<List<Offset>>() }
    val currentStroke = remember { mutableStateOf(emptyList<Offset>()) }
    val dragStart = remember { mutableStateOf<Offset?>(null) }
    val tool = remember { mutableStateOf(EditorTool.NONE) }
    val color = remember { mutableStateOf(DrawColors[0]) }
    val caption = remember { mutableStateOf(initialCaption) }
    val editingText = remember { mutableStateOf<TextOverlay?>(null) }
    val sending = remember { mutableStateOf(false) }
    val texts = remember { mutableStateListOf<TextOverlay>() }
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        ImageEditorContent(
            onCancel, bitmap, texts, strokes, redoStrokes, dragStart, tool, editingText, colors.palette, color,
            loadError, currentStroke, scope, context, onSend, caption, sending
        ).invoke(currentComposer, 0)
    }
}

// Position of a point after the bitmap is rotated by 90 degrees counter-clockwise.
fun rotateOffset(point: Offset, bitmap: Bitmap): Offset =
    Offset(point.y, bitmap.width - point.x)

fun buildPath(scale: Float, offsetX: Float, offsetY: Float, points: List<Offset>): Path {
    val path = Path()
    // The first point starts the path and each later point adds a straight segment, so an empty
    // list gives an empty path and a single point gives only a move.
    points.forEachIndexed { index, point ->
        val mapped = toScreen(scale, offsetX, offsetY, point)
        if (index == 0) {
            path.moveTo(mapped.x, mapped.y)
        } else {
            path.lineTo(mapped.x, mapped.y)
        }
    }
    return path
}

/**
 * Maps bitmap coordinates to screen coordinates: for scale 2 and offsets 10, 10, the bitmap point
 * (3, 4) lands at (16, 18).
 */
fun toScreen(scale: Float, offsetX: Float, offsetY: Float, point: Offset): Offset =
    Offset(point.x * scale + offsetX, point.y * scale + offsetY)

/**
 * Inverse of toScreen, clamped to the bitmap. With the same numbers, (16, 18) maps back to (3, 4),
 * and a touch left of the image gives x 0.
 */
fun toBitmap(offsetX: Float, scale: Float, bitmap: Bitmap, offsetY: Float, point: Offset): Offset =
    Offset(
        ((point.x - offsetX) / scale).coerceIn(0f, bitmap.width.toFloat()),
        ((point.y - offsetY) / scale).coerceIn(0f, bitmap.height.toFloat())
    )

fun textPaint(overlay: TextOverlay): Paint {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val color = overlay.color
    paint.color = color.toArgb()
    val size = overlay.size
    paint.textSize = size
    paint.textAlign = Paint.Align.CENTER
    // Centered alignment makes x the middle of the text. The shadow below scales with size: size
    // 40 gives a blur radius of 4 and a downward shift of 2.
    paint.isFakeBoldText = true
    // Light shadow behind black text, dark shadow behind any other color.
    paint.setShadowLayer(size / 10f, 0f, size / 20f, if (color == Color.Black) 0x66FFFFFF else 0x99000000.toInt())
    return paint
}
