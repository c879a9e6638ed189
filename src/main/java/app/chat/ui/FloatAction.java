/*
 * Composable lambda holding a float, a Modifier and flags. It redraws either a favorites row (kind
 * 0) or a dot ring (kind 1), depending on which constructor built it.
 */
package app.chat.ui;

import app.level.ReactionSpinnerRing;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class FloatAction implements Function2 {
    public final float value;
    public final Modifier item;
    public final int flags;
    public final int kind;
    /**
     * The four-argument constructor drops its changed argument and sets kind 0. The three-argument
     * one below sets kind 1.
     */
    public FloatAction(float value, Modifier item, int changed, int flags) { this.kind = 0; this.value = value; this.item = item; this.flags = flags; }
    public FloatAction(float value, Modifier item, int flags) { this.kind = 1; this.value = value; this.item = item; this.flags = flags; }
    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        switch (kind) {
            case 0: {
                // Kind 0 passes a fixed 7 through updateChangedFlags as the mask and hands the
                // saved flags on as a separate last argument. Kind 1 instead sets bit 0 on the
                // saved flags.
                int flags = ComposerUtils.updateChangedFlags(7);
                ChatUiHelpers.FavoritesRow(value, item, composer, flags, this.flags);
                break;
            }
            default: {
                int flags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ReactionSpinnerRing.DotRing(value, item, composer, flags);
            }
        }
        return Unit.INSTANCE;
    }
}
