package graphics;

import androidx.compose.ui.graphics.ColorKt;

/** Compose graphics' ColorKt under the made-up facade name graphics.ColorUtils: color is Color(argb), as Java holds it (the packed long). */
public final class ColorUtils {
    private ColorUtils() {}

    public static long color(long argb) {
        return ColorKt.Color(argb);
    }
}
