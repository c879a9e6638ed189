/*
 * Compose content callback that draws the captured text in the bodyLarge style, taking its colour
 * from the captured palette by kind: kind 0 uses ink2 and any other kind uses ink. The composer
 * and changed flags arrive as untyped arguments and are cast on every call.
 */
package app.chat.ui;

import app.theme.Palette;
import app.theme.TextStyles;
import app.ui4.Text;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class CallbackContent implements Function2 {
    public final int kind;
    public final Palette params;
    public final String text;

    public CallbackContent(int kind, String text, Palette palette) {
        this.kind = kind;
        this.params = palette;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int flags = (Integer) changed;
                // The low two bits of changed, compared with 2, and the lowest bit go to
                // shouldExecute; when it returns false no text is emitted and skipToGroupEnd keeps
                // the composer's group positions in step.
                if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Text.text(this.text, null, this.params.ink2, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, composer2, 0, 0, 131066);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                int flags = (Integer) changed;
                if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Text.text(this.text, null, this.params.ink, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, composer2, 0, 0, 131066);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
