package u1;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Composable layout calls with the composer passed explicitly, as the decompiled callers of u1.b_2 make them. */
final class LayoutCalls {
    private LayoutCalls() {}

    static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
