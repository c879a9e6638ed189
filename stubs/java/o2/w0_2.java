package o2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3's DropdownMenuItem under its obfuscated name: b is the item with a leading icon (no trailing one, the default interaction source), the composer passed explicitly. */
public final class w0_2 {
    private w0_2() {}

    /** MenuKt's ExpandedScaleTarget, its first static (read and left unused by app.ui4.DialogActionLambda kind 0). */
    public static final float a = androidx.compose.material3.MenuKt.ExpandedScaleTarget;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon, boolean enabled,
            MenuItemColors colors, PaddingValues contentPadding, Composer composer, int changed) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, null, enabled, colors, contentPadding, null,
                composer, changed, (1 << 4) | (1 << 8));
    }
}
