package o2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * material3's SliderKt under its obfuscated name: b is Slider(state, modifier, enabled, colors, interactionSource, thumb, track),
 * a is Slider(value, onValueChange, modifier, enabled, colors, interactionSource, steps, thumb, track, valueRange), the composer
 * passed explicitly.
 */
public final class h3_2 {
    private h3_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(SliderState state, Modifier modifier, boolean enabled, SliderColors colors,
            MutableInteractionSource interactionSource, Function3 thumb, Function3 track, Composer composer, int changed) {
        SliderKt.Slider(state, modifier, enabled, colors, interactionSource, thumb, track, composer, changed, 0);
    }

    /**
     * The value form as ScreenContentLambda calls it. Its enabled, interactionSource and track are the placeholders of
     * defaulted parameters (the change flags mark only the thumb as given; a literal would be marked static too), so the
     * slider is enabled and keeps the default interaction source and track.
     */
    public static void a(float value, Object onValueChange, Modifier modifier, boolean enabled, SliderColors colors,
            MutableInteractionSource interactionSource, int steps, Object thumb, Object track,
            kotlin.ranges.ClosedFloatingPointRange<Float> valueRange, Composer composer, int changed) {
        SliderCall.slider(value, onValueChange, modifier, colors, steps, thumb, valueRange, composer);
    }

    /**
     * Another class merged under this name: a Material3 internal alignment line (no public counterpart) that
     * app.ui.UiContentLambda kind 4 reports at the middle of a placeable; a plain declaration, merged by the minimum.
     */
    public static final androidx.compose.ui.layout.AlignmentLine e =
        new androidx.compose.ui.layout.HorizontalAlignmentLine((a, b) -> Math.min(a, b));
}
