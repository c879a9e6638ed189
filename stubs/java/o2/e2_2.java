package o2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3 IconButtonKt under its obfuscated name: d is IconButton, the composer and default mask passed explicitly;
 * b is ButtonKt's Button as app.ui.ComposeLambda2 case 1 calls it (elevation, border and interaction source at their defaults).
 */
public final class e2_2 {
    private e2_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Function0<Unit> onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Shape shape, Function2 content,
            Composer composer, int changed, int mask) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content, composer, changed, mask);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            e2_2 ignored, PaddingValues contentPadding, Function3 content, Composer composer, int changed) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, content, composer, changed,
                (1 << 5) | (1 << 6) | (1 << 8));
    }
}
