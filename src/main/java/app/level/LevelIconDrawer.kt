/*
 * Draws a level badge into a draw scope in layers: an optional radial gradient, a fill, a shine,
 * an outline, a five-pointed star and an optional sweeping band. Width comes from the scope's
 * packed size, and every size, radius and offset is a fraction of it. Unlocked levels of 4 or more
 * add the radial layer, and unlocked levels of 5 or more swap the linear fill for one built from
 * BadgeGraphics.badgeColors. highlighted switches on the animated alpha, angle and sweep, read
 * from the three State values on each call to invoke.
 */
package app.level

import g3.v_2
import o3.b_2
import app.core3.y_2
import p3.e0_2
import p3.j0_2
import p3.l_2
import p3.r0_2
import p3.t_2
import app.media.k
import androidx.compose.runtime.State
import r3.d_2
import r3.g_2
import r3.C
import r3.J
import r3.Q
import r3.d
import r3.e
import r3.i
import r3.k0
import r3.p
import r3.r
import r3.r0
import r3.g
import p3.c
import p3.f
import p3.g
import o3.a
import kotlin.math.cos
import kotlin.math.sin

class LevelIconDrawer(
    val locked: Boolean,
    val level: Int,
    val accentColor: Long,
    val highlighted: Boolean,
    val secondaryColor: Long,
    glowFraction: State<Float>,
    progress: State<Float>,
    pulseScale: State<Float>,
) : (d_2) -> Unit {
    /**
     * Kept as State objects so invoke reads .value at draw time; progress, glowFraction and
     * pulseScale are only read when highlighted is true.
     */
    val glowFraction: State<Float> = glowFraction
    val progress: State<Float> = progress
    val pulseScale: State<Float> = pulseScale

    override fun invoke(scope: d_2) {
        // scope.e() packs width in the high 32 bits, so shifting right by 32 and reinterpreting
        // the bits as a Float yields width; the low half is not read here.
        val width = Float.fromBits((scope.e() shr 32).toInt())
        val path = BadgeGraphics.badgeShape(width, 0f)
        if (!locked && level >= 4) {
            // Highlighted badges scale the current glowFraction by 0.55, so a fraction of 0.5
            // gives alpha 0.275; others use a fixed 0.4.
            val glowAlpha = if (highlighted) glowFraction.value * 0.55f else 0.4f
            val radialSolid = og.a_2.y(
                arrayOf(
                    t_2(t_2.c(accentColor, glowAlpha)),
                    t_2(t_2.g),
                ),
            )
            // For a width of 100 the radius is 62.
            val radius = 0.62f * width
            d_2.J(scope, j0_2(radialSolid, scope.r0(), radius), radius, 0L, 124)
        }
        if (!locked && level >= 5) {
            val context = scope.k0()
            val previousSize = context.p()
            context.d().e()
            // The try/finally restores the saved state from previousSize even if drawing throws,
            // so the shine, outline and star layers that follow are not drawn under the changes
            // made here.
            try {
                ((context.d as y_2).d as k).d().g(path)
                // Only highlighted badges pass progress.value with the centre to y_2.x; others
                // pass 0.
                val rotationDegrees = if (highlighted) progress.value else 0f
                val center = scope.r0()
                val rotateContext = scope.k0()
                val rotateSize = rotateContext.p()
                rotateContext.d().e()
                try {
                    (rotateContext.d as y_2).x(center, rotationDegrees)
                    val colors = BadgeGraphics.badgeColors
                    d_2.J(scope, r0_2(scope.r0(), colors), width, 0L, 124)
                } finally {
                    rotateContext.d().r()
                    rotateContext.C(rotateSize)
                }
            } finally {
                v_2.t(context, previousSize)
            }
        } else {
            val linearStops = og.a_2.y(
                arrayOf(
                    t_2(secondaryColor),
                    t_2(accentColor),
                ),
            )
            // Offsets are packed with x in the high 32 bits and y in the low 32 bits
            val start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            // For width 100 the gradient runs from (0, 0) to (40, 100), going from secondaryColor
            // to accentColor.
            val end = ((width * 0.4f).toRawBits().toLong() shl 32) or (width.toRawBits().toLong() and 0xffffffffL)
            d_2.i(scope, path, e0_2(start, end, linearStops), 0f, null, 60)
        }
        // The second badgeShape argument is width * 0.1, which is 10 for width 100, where the base
        // path used 0.
        val shinePath = BadgeGraphics.badgeShape(width, width * 0.1f)
        val white = t_2.d
        d_2.i(
            scope,
            shinePath,
            lg.a_2.C(
                og.a_2.y(
                    arrayOf(
                        t_2(t_2.c(white, 0.35f)),
                        t_2(t_2.g),
                    ),
                ),
                width * 0.7f,
                8,
            ),
            0f,
            null,
            60,
        )
        // Outline alpha is 0.25 when locked and 0.55 otherwise; the first g_2 argument is 0.045 of
        // width, which is 4.5 for width 100.
        d_2.Q(
            scope,
            path,
            t_2.c(white, if (locked) 0.25f else 0.55f),
            g_2(width * 0.045f, 0f, 0, 0, null, 30),
            52,
        )
        val starCenter = b_2.a(scope.r0(), 0.5f * width, 1)
        val outerRadius = 0.22f * width
        // For width 100 the outer radius is 22 and the inner radius is 9.9.
        val innerRadius = 0.45f * outerRadius
        val starColor = if (locked) t_2.c(white, 0.7f) else white
        val star = l_2.a()
        // Five-pointed star: points alternate between the outer and inner radius, starting at the top
        for (i in 0 until 10) {
            // Each step adds 36 degrees to a start of -90. Vertex 0 sits at -90, straight up
            // because y grows downward, and vertex 1 sits at -54 degrees on the inner radius.
            val angle = i * 3.141592653589793 / 5 + -1.5707963267948966
            val radius = if (i % 2 == 0) outerRadius else innerRadius
            val x = Float.fromBits((starCenter shr 32).toInt()) + (cos(angle) * radius).toFloat()
            val y = Float.fromBits((starCenter and 0xffffffffL).toInt()) + (radius * sin(angle)).toFloat()
            // The first of the ten vertices goes through star.g and the other nine go through
            // star.f.
            if (i == 0) {
                star.g(x, y)
            } else {
                star.f(x, y)
            }
        }
        star.c()
        d_2.Q(scope, star, starColor, null, 60)
        if (highlighted) {
            val context = scope.k0()
            val previousSize = context.p()
            context.d().e()
            try {
                ((context.d as y_2).d as k).d().g(path)
                val sweepX = width * pulseScale.value
                val transparent = t_2.g
                val shineStops = og.a_2.y(
                    arrayOf(
                        t_2(transparent),
                        t_2(t_2.c(t_2.d, 0.6f)),
                        t_2(transparent),
                    ),
                )
                // The band spans x from sweepX - 0.35 * width to sweepX and y from 0 to width.
                // With width 100 and pulseScale 0.5, x runs from 15 to 50, transparent at both
                // ends and 60% white in the middle.
                val start = ((sweepX - width * 0.35f).toRawBits().toLong() shl 32) or
                    (0f.toRawBits().toLong() and 0xffffffffL)
                val end = (sweepX.toRawBits().toLong() shl 32) or (width.toRawBits().toLong() and 0xffffffffL)
                d_2.C(scope, e0_2(start, end, shineStops), 0L, 0L, 0f, null, 126)
            } finally {
                v_2.t(context, previousSize)
            }
        }
    }
}
