package graphics;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Compose graphics' ColorKt under the made-up facade name graphics.ColorUtils: color is Color(argb), as Java holds it (the packed long). */
public final class ColorUtils {
    private ColorUtils() {}

    /** Color.Transparent, packed. */
    public static final long Transparent = ColorKt.Color(0);

    /** RectangleShape (RectangleShapeKt merged here), a background's default shape. */
    public static final Shape shape = RectangleShapeKt.getRectangleShape();

    public static long color(long argb) {
        return ColorKt.Color(argb);
    }
}
