package o2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 IconButtonKt under its obfuscated name: d is IconButton, the composer and default mask passed explicitly. */
public final class e2_2 {
    private e2_2() {}

    public static void d(Function0<Unit> onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Shape shape, Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int mask) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content, composer, changed, mask);
    }
}
