/*
 * Keeps the six values and two masks needed to call ComponentsKt.InfoCard again, and repeats that
 * call when invoked with a Composer. The incoming int is only cast, never read. The stored changed
 * mask, with bit 0 set, and the stored default mask are passed instead.
 */
package app.level;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionBarAction implements Function2 {
    public final String $subtitle;
    public final String $text;
    public final long $textColor;
    public final float $textSize;
    public final boolean $enabled;
    public final Modifier $textStyle;

    public ReactionBarAction(String subtitle, long textColor, float textSize, boolean enabled, Modifier textStyle, String text, int changed, int defaults) {
        this.$subtitle = subtitle;
        this.$textColor = textColor;
        this.$textSize = textSize;
        this.$enabled = enabled;
        this.$textStyle = textStyle;
        this.$text = text;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // The arguments follow the constructor's order, so a new InfoCard parameter has to go in
        // at the same position in both places.
        ComponentsKt.InfoCard(this.$subtitle, this.$textColor, this.$textSize, this.$enabled, this.$textStyle, this.$text, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }

    public final int $$changed;
    public final int $$default;
}
