package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The image editor's parts that ImageEditorContent, showCaptionDialog, OverlayDrawer, StrokeRecorder
 * and CropDragLambda name but the tree lacks. The editor keeps its state in holders that
 * showCaptionDialog makes: strokes (Stroke) and labels (Label) in lists, the crop Rect in bitmap
 * pixels, the points of the stroke being drawn, and a history of one char per step ('s' a stroke,
 * 't' a label, 'c' a crop), as the text tool (ProfileSaveAction kind 1) adds 't'.
 */

/** showCaptionDialog's names for the editor's tool and a text label. */
typealias EditorTool = EditTool
typealias TextOverlay = Label

/** ListItemUpdater's name for a label on the photo: it moves a label's anchor. */
typealias PointOffset = Label

/** The editor screen's parts as ImageEditorContent (Java) calls them. */
object ImageEditorScreen {
    /** The pen colours of [DrawColors], packed as Java reads them. */
    @JvmField val COLORS: List<app.ui3.Color> = DrawColors.map { app.ui3.Color(it.value.toLong()) }

    /** The pen colour (a Color in the state), packed. */
    @JvmStatic fun getColor(state: MutableState<*>): Long = (state.value as Color).value.toLong()

    @JvmStatic fun getMode(state: MutableState<*>): EditTool = state.value as EditTool

    @JvmStatic @Composable
    fun toolButton(icon: ImageVector, contentDescription: String, selected: Boolean, onClick: () -> Unit) =
        EditorToolButton(icon, contentDescription, selected, onClick)
}

/** The geometry and palette the editor's Java and Kotlin files reach under this name. */
object MediaCaptionUtils {
    @JvmField val colorPalette: List<Color> = DrawColors

    /** A point on the canvas in bitmap pixels, clamped to the bitmap ([toBitmap]). */
    @JvmStatic @JvmName("transformOffset")
    fun transformOffset(offsetX: Float, offsetY: Float, bitmap: Bitmap, scale: Float, point: Offset): Offset =
        toBitmap(offsetX, scale, bitmap, offsetY, point)

    /** [toScreen] on a packed point, as PathSnapCalculator maps the crop corners onto the canvas. */
    @JvmStatic fun transformOffset(scale: Float, offsetX: Float, offsetY: Float, point: Long): Long =
        toScreen(scale, offsetX, offsetY, Offset(point)).packedValue

    /** [toBitmap] on a packed point, as PathSnapCalculator and PointListUpdater clamp a touch to the photo. */
    @JvmStatic fun clampToBitmap(offsetX: Float, offsetY: Float, bitmap: Bitmap, scale: Float, point: Long): Long =
        toBitmap(offsetX, scale, bitmap, offsetY, Offset(point)).packedValue

    /** The pen colour (a Color in the state), packed, as ProfileSaveAction kind 1 reads it. */
    @JvmStatic fun packedColor(state: MutableState<*>): Long = (state.value as Color).value.toLong()

    /** A label from packed values, as ProfileSaveAction kind 1 makes one (Java can't call Label's constructor, which takes value classes). */
    @JvmStatic fun TextOverlay(text: String, anchor: Long, color: Long, size: Float): Label =
        Label(text, Offset(anchor), Color(color.toULong()), size)

    /** [textPaint] as SaveEditedImageJob kind 1 calls it for each label. */
    @JvmStatic fun createTextPaint(label: Label): Paint = textPaint(label)

    /** [EditorToolButton] under the name its restart (MediaPickAction's other kind) redraws it by. */
    @JvmStatic @Composable
    fun showBadge(icon: ImageVector, contentDescription: String, selected: Boolean, onClick: () -> Unit) =
        EditorToolButton(icon, contentDescription, selected, onClick)
}

/** [toBitmap] under the name StrokeRecorder calls it by. */
object StrokeCanvasKt {
    fun clampToBitmap(offsetX: Float, offsetY: Float, bitmap: Bitmap, scale: Float, point: Offset): Offset =
        toBitmap(offsetX, scale, bitmap, offsetY, point)
}

/** A point in bitmap pixels on the canvas ([toScreen]), as OverlayDrawer calls it. */
fun transformOffset(scale: Float, offsetX: Float, offsetY: Float, point: Offset): Offset = toScreen(scale, offsetX, offsetY, point)

/** [textPaint] under the name OverlayDrawer calls it by. */
fun createTextPaint(label: Label): Paint = textPaint(label)

/** The pen colour: the state holds a Color (showCaptionDialog's), whatever OverlayDrawer declares. */
fun readColor(state: MutableState<*>): Color = state.value as Color

/** Loads the picked photo for the editor (UriBitmapLoader kind 2: downscaled, mutable); a photo that can't be read sets [loadError]. */
suspend fun loadEditorBitmap(context: Context, uri: Uri, bitmap: MutableState<Bitmap?>, loadError: MutableState<Boolean>) {
    val loaded = withContext(Dispatchers.IO) { UriBitmapLoader(context, uri, 2).invoke(this) } as Bitmap?
    if (loaded == null) loadError.value = true else bitmap.value = loaded
}

/** The bytes behind [uri] as the content resolver gives them (UriBitmapLoader kinds 0, 1 and 3); null when it can't be opened. */
fun loadFromUri(context: Context, uri: Uri): ByteArray? =
    runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()

/** The undo button: takes back the last step of [history]. */
fun undoEdit(history: SnapshotStateList<Any?>, strokes: SnapshotStateList<Any?>, labels: SnapshotStateList<Any?>, crop: MutableState<Any?>) {
    when (history.removeLastOrNull()) {
        's' -> strokes.removeLastOrNull()
        't' -> labels.removeLastOrNull()
        'c' -> crop.value = null
    }
}

/**
 * The rotate button: the photo turns 90° counter-clockwise and the strokes, labels and crop turn
 * with it ([BitmapMapOperator], [rotateOffset], against the photo before the turn).
 */
fun rotateEdit(strokes: SnapshotStateList<Any?>, labels: SnapshotStateList<Any?>, bitmap: MutableState<Any?>, crop: MutableState<Any?>) {
    val source = bitmap.value as Bitmap? ?: return
    strokes.replaceAll(BitmapMapOperator(source, 0))
    labels.replaceAll(BitmapMapOperator(source, 1))
    (crop.value as Rect?)?.let { rect ->
        val a = rotateOffset(rect.topLeft, source)
        val b = rotateOffset(rect.bottomRight, source)
        crop.value = Rect(minOf(a.x, b.x), minOf(a.y, b.y), maxOf(a.x, b.x), maxOf(a.y, b.y))
    }
    bitmap.value = Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(-90f) }, true)
}

/** The crop button: opens the crop tool on the whole photo (or the rect set before), and closes it again. */
fun toggleCrop(history: SnapshotStateList<Any?>, mode: MutableState<Any?>, bitmap: MutableState<Any?>, crop: MutableState<Any?>) {
    val source = bitmap.value as Bitmap? ?: return
    if (mode.value == EditTool.CROP) {
        mode.value = EditTool.NONE
    } else {
        if (crop.value == null) {
            crop.value = Rect(0f, 0f, source.width.toFloat(), source.height.toFloat())
            history.add('c')
        }
        mode.value = EditTool.CROP
    }
}

/**
 * The canvas's drags, by tool: DRAW draws a stroke ([PointListUpdater] starts it, [StrokeRecorder]
 * adds to it), CROP moves the crop corner under the touch ([PathSnapCalculator] kind 0 picks it,
 * [CropDragLambda] moves it), and the others move the label under the touch (PathSnapCalculator
 * kind 1 picks it, [ListItemUpdater] moves it).
 */
class DrawPointerHandler(
    private val canvasSize: MutableState<*>,
    private val editMode: MutableState<*>,
    private val offsetX: Float,
    private val scale: Float,
    private val image: Bitmap,
    private val offsetY: Float,
    private val points: MutableState<List<Offset>>,
    private val strokes: SnapshotStateList<Any?>,
    private val history: SnapshotStateList<Any?>,
    private val selectedColor: MutableState<*>,
    private val crop: MutableState<Rect?>,
    private val cornerIndex: MutableState<Int>,
    private val labels: SnapshotStateList<Any?>,
    private val labelIndex: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (editMode.value) {
            EditTool.DRAW -> detectDragGestures(
                onDragStart = PointListUpdater(offsetX, offsetY, scale, image, points)::invoke,
                onDragEnd = {
                    val drawn = points.value
                    if (drawn.size > 1) {
                        // The width OverlayDrawer draws the stroke in progress with, in bitmap pixels.
                        strokes.add(Stroke(drawn, readColor(selectedColor).value.toLong(), maxOf(image.width, image.height) / 140f))
                        history.add('s')
                    }
                    points.value = emptyList()
                },
                onDragCancel = { points.value = emptyList() },
                onDrag = StrokeRecorder(offsetX, offsetY, scale, image, points),
            )
            EditTool.CROP -> detectDragGestures(
                onDragStart = PathSnapCalculator(crop, scale, offsetX, offsetY, this, cornerIndex)::invoke,
                onDragEnd = { cornerIndex.value = -1 },
                onDrag = CropDragLambda(image, crop, offsetX, offsetY, scale, cornerIndex),
            )
            else -> detectDragGestures(
                onDragStart = PathSnapCalculator(labels, offsetX, offsetY, image, scale, labelIndex)::invoke,
                onDragEnd = { labelIndex.value = -1 },
                onDrag = ListItemUpdater(labels as SnapshotStateList<PointOffset>, scale, labelIndex),
            )
        }
    }
}
