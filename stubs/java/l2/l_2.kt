/**
 * Compose's vector PathBuilder under the obfuscated names (package l2) the inlined icon builders
 * use: l_2.w / l_2.g start a path, and the one- or two-letter members are its commands, as the
 * icons' path data shows them (i arcTo, j arcToRelative, n curveTo, o curveToRelative, u lineTo,
 * v lineToRelative, w moveTo, A verticalLineTo, B verticalLineToRelative, t
 * horizontalLineToRelative, s horizontalLineTo, x reflectiveCurveToRelative, l close; a is the
 * nodes).
 */
package l2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

object l_2 {
    /** A path starting with a move to (x, y) (NotificationSettingsCard's speaker icon). */
    @JvmStatic fun f(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** A path starting with a move to (x, y) and a line to (x2, y2). */
    @JvmStatic fun w(x: Float, y: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).lineTo(x2, y2)

    /** A path starting with a move to (x, y) and a line by (dx, dy). */
    @JvmStatic fun g(x: Float, y: Float, dx: Float, dy: Float): PathBuilder = PathBuilder().moveTo(x, y).lineToRelative(dx, dy)

    /** A layout node's composite key hash set (r2.f_2.H then r2.f_2.D), as vb.a_2.g. */
    @JvmStatic fun q(hash: Int, composer: androidx.compose.runtime.Composer, setHash: Any, composer2: androidx.compose.runtime.Composer, setCompositeKeyHash: Any) =
        vb.a_2.g(hash, composer, setHash, composer2, setCompositeKeyHash)

    /**
     * The inlined Layout's composite key hash step, outlined: run where the node is new or the
     * remembered hash differs, it remembers [hash] and applies [setCompositeKeyHash] with [hash2].
     */
    @JvmStatic fun p(hash: Int, composer: androidx.compose.runtime.Composer, hash2: Int, setCompositeKeyHash: Any) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(hash2, setCompositeKeyHash as Function2<Any?, Int, Unit>)
    }

    /** A string template's outlined concatenation, merged into this class: [prefix] then [n] (GroupFormContent's member count). */
    @JvmStatic fun j(n: Int, prefix: String): String = prefix + n

    /** An outlined exception builder merged into this class: a saved value of a kind app.text.ObjectFactory (kinds 6 to 10) cannot restore here. */
    @JvmStatic fun h(value: Any?): Throwable = UnsupportedOperationException("cannot restore $value")

    /** Another outlined concatenation: [a], [b], [c] (ChatBotSheet's "Поддержать «title»"). */
    @JvmStatic fun l(a: String, b: String, c: String): String = a + b + c
}

val PathBuilder.a: List<PathNode> get() = nodes

fun PathBuilder.i(rx: Float, ry: Float, large: Boolean, sweep: Boolean, x: Float, y: Float) = arcTo(rx, ry, 0f, large, sweep, x, y)

fun PathBuilder.j(rx: Float, ry: Float, large: Boolean, sweep: Boolean, dx: Float, dy: Float) = arcToRelative(rx, ry, 0f, large, sweep, dx, dy)

fun PathBuilder.n(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)

fun PathBuilder.o(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

fun PathBuilder.u(x: Float, y: Float) = lineTo(x, y)

fun PathBuilder.v(dx: Float, dy: Float) = lineToRelative(dx, dy)

fun PathBuilder.w(x: Float, y: Float) = moveTo(x, y)

fun PathBuilder.A(y: Float) = verticalLineTo(y)

fun PathBuilder.B(dy: Float) = verticalLineToRelative(dy)

fun PathBuilder.t(dx: Float) = horizontalLineToRelative(dx)

fun PathBuilder.l() = close()

fun PathBuilder.s(x: Float) = horizontalLineTo(x)

fun PathBuilder.x(dx2: Float, dy2: Float, dx: Float, dy: Float) = reflectiveCurveToRelative(dx2, dy2, dx, dy)
