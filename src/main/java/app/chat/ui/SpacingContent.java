/*
 * Compose content that draws AuthScreenKt.AppLogo with the stored spacing. The constructor's int
 * argument is ignored.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class SpacingContent implements Function2 {
    public final float spacing;

    public SpacingContent(int i, float f) {
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthScreenKt.AppLogo(this.spacing, composer, ComposerUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
