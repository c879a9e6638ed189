package o2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** material3's SliderKt under its obfuscated name: b is Slider(state, modifier, enabled, colors, interactionSource, thumb, track), the composer passed explicitly. */
public final class h3_2 {
    private h3_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(SliderState state, Modifier modifier, boolean enabled, SliderColors colors,
            MutableInteractionSource interactionSource, Function3 thumb, Function3 track, Composer composer, int changed) {
        SliderKt.Slider(state, modifier, enabled, colors, interactionSource, thumb, track, composer, changed, 0);
    }
}
