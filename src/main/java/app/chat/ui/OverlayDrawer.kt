/*
 * Paints one frame of an image editor as a Compose draw callback. It first publishes the canvas
 * size to state, then draws the bitmap, the freehand strokes, the crop path and the text labels,
 * and last a shaded selection rectangle. Stroke, label and rect coordinates are mapped onto the
 * canvas with the same scale and offsetX/offsetY as the bitmap, so they stay aligned with the
 * picture. The lists and rects are snapshot state read during drawing, so changing them redraws
 * the canvas.
 */
package app.chat.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeStyle
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

internal class OverlayDrawer(
    private val image: ImageBitmap,
    private val offsetX: Float,
    private val offsetY: Float,
    private val bitmap: Bitmap,
    private val scale: Float,
    private val arrows: SnapshotStateList<Stroke>,
    private val canvasSize: MutableState<app.unit.IntSize>,
    private val cropPoints: MutableState<List<Offset>>,
    private val cropHandle: MutableState<Long>,
    private val labels: SnapshotStateList<Label>,
    private val selectedRect: MutableState<Rect?>,
    private val scaleType: MutableState<EditTool>,
) : (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    // Written on every draw so other code can read the current canvas size in pixels. It uses
    // app.unit.IntSize, not the Compose IntSize used below.
    canvasSize.value = app.unit.IntSize(drawScope.size.width.toInt(), drawScope.size.height.toInt())
    // The image's top-left corner sits at the offset, and its size is the bitmap size times scale.
    // For example, a 1000x800 bitmap at scale 0.5 covers 500x400 pixels.
    drawScope.drawImage(
      image = image,
      dstOffset = IntOffset(offsetX.toInt(), offsetY.toInt()),
      dstSize = IntSize((bitmap.width * scale).toInt(), (bitmap.height * scale).toInt()),
    )
    // Width is multiplied by scale so a stroke keeps its thickness relative to the image. The
    // stored Long color is read as a packed Compose color value.
    arrows.forEach { stroke ->
      drawScope.drawPath(
        path = buildPath(scale, offsetX, offsetY, stroke.points),
        color = Color(stroke.color.toULong()),
        style = StrokeStyle(width = stroke.width * scale, cap = StrokeCap.Round, join = StrokeJoin.Round),
      )
    }
    val points = cropPoints.value
    // The crop path is drawn only when it has at least two points. Its width follows the bitmap's
    // longer side: a 2800x1400 bitmap gives 20, which becomes 10 on screen at scale 0.5.
    if (points.size > 1) {
      drawScope.drawPath(
        path = buildPath(scale, offsetX, offsetY, cropPoints.value),
        color = readColor(cropHandle),
        style = StrokeStyle(
          width = maxOf(bitmap.width, bitmap.height) / 140f * scale,
          cap = StrokeCap.Round,
          join = StrokeJoin.Round,
        ),
      )
    }
    val canvas = drawScope.drawContext.canvas
    // Text is drawn on the native Android canvas. Label size is multiplied by scale before the
    // paint is created, so text grows and shrinks with the image.
    labels.forEach { label ->
      val pos = transformOffset(scale, offsetX, offsetY, label.anchor)
      canvas.nativeCanvas.drawText(
        label.text,
        pos.x,
        pos.y,
        createTextPaint(label.copy(size = label.size * scale)),
      )
    }
    selectedRect.value?.let { cropRect ->
      val topLeft = transformOffset(scale, offsetX, offsetY, cropRect.topLeft)
      val bottomRight = transformOffset(scale, offsetX, offsetY, cropRect.bottomRight)
      // The shade has alpha 0.55 while the crop tool is active and 0.85 otherwise.
      val outlineColor = Color.Black.copy(alpha = if (scaleType.value == EditTool.CROP) 0.55f else 0.85f)
      val imageLeft = offsetX
      val imageTop = offsetY
      // Shade the parts of the image above, below, left and right of the selected rect.
      drawScope.drawRect(
        color = outlineColor,
        topLeft = Offset(imageLeft, imageTop),
        size = Size(bitmap.width * scale, topLeft.y - offsetY),
      )
      // The bottom band runs from the rect's bottom to the image's bottom edge, which is offsetY
      // plus height times scale. For example, offsetY 100, height 500, scale 2 and a rect bottom
      // of 800 give a band 300 pixels tall.
      drawScope.drawRect(
        color = outlineColor,
        topLeft = Offset(imageLeft, bottomRight.y),
        size = Size(bitmap.width * scale, bitmap.height * scale + offsetY - bottomRight.y),
      )
      // The side bands span only the rect's height, so they do not overlap the full-width top and
      // bottom bands.
      drawScope.drawRect(
        color = outlineColor,
        topLeft = Offset(imageLeft, topLeft.y),
        size = Size(topLeft.x - offsetX, bottomRight.y - topLeft.y),
      )
      drawScope.drawRect(
        color = outlineColor,
        topLeft = Offset(bottomRight.x, topLeft.y),
        size = Size(bitmap.width * scale + offsetX - bottomRight.x, bottomRight.y - topLeft.y),
      )
      // Only in crop mode, a 2 dp white outline and a 9 dp circle at each of the four corners mark
      // the rect.
      if (scaleType.value == EditTool.CROP) {
        val handleColor = Color.White
        drawScope.drawRect(
          color = handleColor,
          topLeft = topLeft,
          size = Size(
            bottomRight.x - topLeft.x,
            bottomRight.y - topLeft.y,
          ),
          style = StrokeStyle(width = with(drawScope) { 2.dp.toPx() }),
        )
        listOf(
          topLeft,
          Offset(bottomRight.x, topLeft.y),
          Offset(topLeft.x, bottomRight.y),
          bottomRight,
        ).forEach { point ->
          drawScope.drawCircle(
            color = handleColor,
            radius = with(drawScope) { 9.dp.toPx() },
            center = point,
          )
        }
      }
    }
  }

}
