/*
 * Dispatches on kind over a shared items list. Kinds 0 and 1 treat the input as an index and
 * return a member's user id or a chat's id. Kind 2 draws a filled outline and a check mark into
 * the given DrawScope. Every other kind passes items and the input to w23. The input's expected
 * type depends on kind, so a wrong type or an out-of-range index throws from the cast or the list
 * access.
 */
package app.chat.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import dev.messenger.core.Chat
import dev.messenger.core.MemberInfo
import graphics.d
import yads.n82
import yads.w23

internal class ChatListFunction(
    private val kind: Int,
    private val items: List<*>,
) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> return (items[input as Int] as MemberInfo).user.id
            1 -> return (items[input as Int] as Chat).id
            2 -> {
                val size = input as DrawScope
                val w = size.size.width
                // Both coordinates are scaled by width alone; for example, (0.5, 0.5) on a
                // 200-wide canvas lands at (100, 100), whatever the height.
                val base = Path()
                // Points are fractions of the canvas width
                items.forEachIndexed { index, point ->
                    point as Offset
                    // The first point starts the path and each later point adds an edge.
                    if (index == 0) base.moveTo(
                        point.x * w,
                        point.y * w,
                    )
                    else base.lineTo(
                        point.x * w,
                        point.y * w,
                    )
                }
                // Closing joins the last point back to the first, so the fill covers the whole
                // outline.
                base.close()
                size.drawPath(
                    base,
                    lg.a_2.C(listOf(app.level.ReactionSpinnerRing.PRIMARY_COLOR, app.level.ReactionSpinnerRing.SECONDARY_COLOR), 0f, 14),
                )
                // Check mark stroked over the filled shape
                val check = Path()
                // At w = 100 the check runs from (30, 52) through (44.5, 65.5) to (71, 37.5).
                check.moveTo(w * 0.3f, w * 0.52f)
                check.lineTo(w * 0.445f, w * 0.655f)
                check.lineTo(w * 0.71f, w * 0.375f)
                size.drawPath(
                    check,
                    Color.d,
                    style = Stroke(
                        width = w * 0.105f,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round,
                    ),
                )
                // The draw branch has no value to give, but the function type still needs an Any
                // result.
                return Unit
            }
            3 -> return w23.c(items, input as n82)
            4 -> return w23.d(items, input as n82)
            5 -> return w23.a(items, input as n82)
            else -> return w23.b(items, input as n82)
        }
    }
}
