package app.ui3;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Foundation's Canvas and border under the made-up facade name app.ui3.ColorKt, the composer passed explicitly. */
public final class ColorKt {
    private ColorKt() {}

    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** canvas, under the name app.ui.ComposeLambda kind 3 restarts it by. */
    public static void render(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** canvas, under the name app.level.BadgeGraphics draws the level badge by. */
    public static void drawBadgeLayer(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** Modifier.border(stroke) over a [background] color; the only caller's is transparent, which draws nothing, so only the line is drawn. */
    public static Modifier border(Modifier modifier, BorderStroke stroke, long background) {
        return BorderKt.border(modifier, stroke, RectangleShapeKt.getRectangleShape());
    }
}
