/** Compose graphics' ColorKt under the made-up facade name graphics.ColorUtils: a color is Color(argb), as Java holds it (the packed long), boxed where a list holds it. */
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp as lerpColor

object ColorUtils {
    /** Color.Transparent, packed. */
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()

    /** Color.Unspecified, packed: "no colour of its own", the text's colour is used. */
    @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()

    /** RectangleShape (RectangleShapeKt merged here), a background's default shape. */
    @JvmField val shape: Shape = RectangleShape

    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun colorOf(argb: Long): Long = color(argb)

    /** Color.lerp of two packed colors. */
    @JvmStatic fun lerp(start: Long, stop: Long, fraction: Float): Long =
        lerpColor(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()

    /** The Color a packed value stands for, boxed as a List<Color> holds it (Java can't call Color's constructor). */
    @JvmStatic fun box(packed: Long): Any = Color(packed.toULong())

    /** The packed value of a boxed Color. */
    @JvmStatic fun unbox(color: Any): Long = (color as Color).value.toLong()
}
