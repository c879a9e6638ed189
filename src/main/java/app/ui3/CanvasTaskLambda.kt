/*
 * One Function1 switches on kind to do one of three jobs with the same five fields. Kind 0 draws
 * the content and then a brush rectangle. Kind 1 looks up a cache path for a row and moves an id
 * between keyed lists. Every other kind draws a line chart revealed by an animated progress value.
 * Each constructor sets the fields once and invoke casts them for the kind, so the arguments must
 * fit the kind they will be read as.
 */
package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.cache.sql.ChatQueries
import app.cache.sql.LocalQuery
import app.cache.sql.RowMapper
import data.Repository as CacheFileHolder
import app.ui.content.calcPointX
import app.ui.content.calcPointY
import app.ui2.AnimatedState

class CanvasTaskLambda : Function1<Any, Any> {
    private val kind: Int
    private val source: Any
    private val extra: Any
    /**
     * For kind 0 this holds two float bit patterns, high 32 bits then low 32 bits. Kind 1 reads it
     * as the row key, and the chart reads it as the packed value of the grid line Color.
     */
    private val primary: Long
    /**
     * For kind 0 this is the rectangle size packed like primary. Kind 1 reads it as the id that is
     * moved, and the chart reads it as the packed value of the line Color.
     */
    private val secondary: Long

    constructor(source: Any, primary: Long, extra: Any, secondary: Long, kind: Int) {
        this.kind = kind
        this.source = source
        this.primary = primary
        this.extra = extra
        this.secondary = secondary
    }

    /**
     * This constructor fixes kind 0, so the arguments always reach the rectangle branch.
     */
    constructor(source: Brush, primary: Long, secondary: Long, extra: DrawStyle) {
        this.kind = 0
        this.source = source
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val brush = source as Brush
                val style = extra as DrawStyle
                val target = p1 as ContentDrawScope
                // Drawing the content first puts the rectangle on top of it.
                target.drawContent()
                // Each half of the Long is read back as a Float. If the high bits are those of 10f
                // and the low bits those of 20f, the rectangle starts at Offset(10f, 20f).
                target.drawRect(
                    brush = brush,
                    topLeft = Offset(Float.fromBits((primary shr 32).toInt()), Float.fromBits(primary.toInt())),
                    size = Size(Float.fromBits((secondary shr 32).toInt()), Float.fromBits(secondary.toInt())),
                    style = style,
                )
                return Unit
            }

            1 -> {
                val holder = source as CacheFileHolder
                val key = extra as String?
                val queries = holder.queries as ChatQueries
                // The query uses primary as its key, and RowMapper(24) and 6 are passed as they
                // stand. The first column comes back as the cache path.
                val query = LocalQuery(
                    queries,
                    primary,
                    RowMapper(24) as (app.cash.sqldelight.db.SqlCursor) -> Any,
                    6,
                )
                // If no row matches, the result is null and nothing is read or saved.
                val cachePath = query.executeAsOneOrNull() as String?
                if (cachePath != null) {
                    // drop the id from every list, then add it to the list under the key
                    val entries = holder.readEntries(cachePath)
                    // Subtracting one element from a list removes only its first occurrence, so a
                    // second copy of the id in the same list stays.
                    val limited = entries.mapValues { (_, value) ->
                        (value as List<Any>) - secondary
                    }
                    // Lists that the removal left empty are dropped, so the saved map has no empty
                    // keys. LinkedHashMap keeps the original key order.
                    val nonEmpty = LinkedHashMap<Any, List<Any>>()
                    val iterator2 = limited.entries.iterator()
                    while (iterator2.hasNext()) {
                        val (key2, value) = iterator2.next()
                        if (!value.isEmpty()) {
                            nonEmpty[key2] = value
                        }
                    }
                    var result: Map<Any, List<Any>> = nonEmpty
                    // With a null key the id is only removed. With {"a":[5,7]}, id 5 and key "b",
                    // the result is {"a":[7],"b":[5]}. With key "a" the id is appended again at
                    // the end, giving {"a":[7,5]}.
                    if (key != null) {
                        val existing = result[key] ?: emptyList()
                        val current = existing + secondary
                        result = result + Pair(key, current)
                    }
                    // The result is saved under primary, not under the cache path it was read
                    // from.
                    holder.saveEntries(
                        primary,
                        result,
                    )
                }
                return Unit
            }

            else -> {
                val values = source as ArrayList<Float>
                val progress = extra as AnimatedState
                val color = Color(secondary.toULong())
                val draw = p1 as DrawScope
                // An empty series draws nothing, which also keeps first() below from throwing.
                if (values.isEmpty()) {
                    return Unit
                }
                // Both folds start from the first value, so a one-element series has minimum equal
                // to maximum.
                val minimum = values.drop(1).fold(values.first()) { current, next ->
                    minOf(
                        current,
                        next,
                    )
                }
                val maximum = values.drop(1).fold(values.first()) { current, next ->
                    maxOf(
                        current,
                        next,
                    )
                }
                val range = maximum - minimum
                // When every value is equal the range is 0, so span falls back to 1 and calcPointY
                // still gets a nonzero span.
                val span = if (range > 0f) range else 1f
                val padding = with(draw) { 6.dp.toPx() }
                // three horizontal grid lines spread over the padded height
                for (index in 0 until 3) {
                    val rawHeight = draw.size.height
                    // The three lines sit at padding, at mid-height and at height minus padding.
                    // With a height of 100px and padding of 12px they land at y = 12, 50 and 88.
                    val y = (
                        padding +
                            (rawHeight - padding * 2) * index / (3 - 1).toFloat()
                        )
                    val start = Offset(0.0f, y)
                    val rawWidth = draw.size.width
                    val end = Offset(rawWidth, y)
                    val width = with(draw) { 1.dp.toPx() }
                    draw.drawLine(
                        color = Color(primary.toULong()),
                        start = start,
                        end = end,
                        strokeWidth = width,
                    )
                }
                // The first point starts the path with moveTo, and every later point joins it with
                // lineTo.
                val linePath: Path = Path()
                for ((index, value) in values.withIndex()) {
                    val x = calcPointX(values, draw, index)
                    val y = calcPointY(
                        maximum,
                        minimum,
                        draw,
                        padding,
                        span,
                        value.toFloat(),
                    )
                    if (index == 0) {
                        linePath.moveTo(
                            x,
                            y,
                        )
                    } else {
                        linePath.lineTo(
                            x,
                            y,
                        )
                    }
                }
                // The fill copies the line, drops to the bottom edge at the last x, returns along
                // the bottom to the first x and closes, which encloses the area under the line.
                val fillPath = Path()
                fillPath.addPath(linePath)
                val lastX = calcPointX(
                    values,
                    draw,
                    values.lastIndex,
                )
                val bottomHeight = draw.size.height
                fillPath.lineTo(
                    lastX,
                    bottomHeight,
                )
                val bottomY = draw.size.height
                val firstX = calcPointX(values, draw, 0)
                fillPath.lineTo(
                    firstX,
                    bottomY,
                )
                fillPath.close()
                val widthFloat = draw.size.width
                // The clip width grows with progress. With a width of 200px and progress 0.5 the
                // chart shows up to x = 100.
                val fillWidth = widthFloat * (progress.value as Float)
                val fillHeight = draw.size.height
                // reveal the chart up to the animated progress
                val drawContext = draw.drawContext
                // The canvas save is paired with a restore in finally, and the saved size is put
                // back too. This keeps the clip from reaching later drawing even if a draw call
                // throws.
                val previousSize = drawContext.size
                drawContext.canvas.save()
                try {
                    drawContext.transform.clipRect(
                        0.0f,
                        0.0f,
                        fillWidth,
                        fillHeight,
                        ClipOp.Intersect,
                    )
                    // The fill fades from 28% alpha at the top to fully transparent at the bottom.
                    val stops = listOf(
                        color.copy(alpha = 0.28f),
                        color.copy(alpha = 0.0f),
                    )
                    draw.drawPath(
                        fillPath,
                        Brush.verticalGradient(stops),
                    )
                    val stroke = with(draw) { 2.5f.dp.toPx() }
                    draw.drawPath(
                        linePath,
                        color,
                        style = Stroke(
                            stroke,
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round,
                        ),
                    )
                } finally {
                    drawContext.canvas.restore()
                    drawContext.size = previousSize
                }
                // The end dot is drawn outside the clip and only once progress reaches 1, so it
                // appears after the line is fully revealed.
                if ((progress.value as Float) >= 1.0f) {
                    val radius = with(draw) { 4.5f.dp.toPx() }
                    val dotX = calcPointX(
                        values,
                        draw,
                        values.lastIndex,
                    )
                    val dotY = calcPointY(
                        maximum,
                        minimum,
                        draw,
                        padding,
                        span,
                        values.last(),
                    )
                    draw.drawCircle(
                        color,
                        radius,
                        Offset(dotX, dotY),
                    )
                }
                return Unit
            }
        }
    }
}
