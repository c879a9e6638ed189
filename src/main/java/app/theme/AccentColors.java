/*
 * Two shared cubic Bézier easing curves, held as static constants and built once when the class is
 * first loaded.
 */
package app.theme;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class AccentColors {

    public static final CubicBezierEasing accentGreen = new CubicBezierEasing(0.2F, 0.9F, 0.25F, 1.0F);

    public static final CubicBezierEasing accentPurple;

    static {
        new CubicBezierEasing(0.34F, 1.45F, 0.64F, 1.0F);
        accentPurple = new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
    }

}
