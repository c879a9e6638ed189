/*
 * Replays a ComponentsKt.IconButton call from its eight captured arguments and two masks. Each
 * invoke hands them to IconButton together with the Composer it receives. It forces bit 0 of the
 * stored changed mask and ignores the int argument apart from casting it.
 */
package app.level;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionChipAction implements Function2 {
    public final Function0 $onClick;
    public final String $text;
    public final ImageVector $icon;

    public ReactionChipAction(ImageVector icon, String text, Function0 onClick, Modifier modifier, float weight, boolean enabled, Color border, boolean selected, int changed, int defaults) {
        this.$icon = icon;
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$weight = weight;
        this.$enabled = enabled;
        this.$border = border;
        this.$selected = selected;
        // These masks describe the original call's parameters. They are stored unchanged, and only
        // the changed mask is adjusted, in invoke.
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // The argument order matches the constructor's: icon, text, onClick, modifier, weight,
        // enabled, border, selected. A signature change to IconButton has to be mirrored in both.
        ComponentsKt.IconButton(this.$icon, this.$text, this.$onClick, this.$modifier, this.$weight, this.$enabled, this.$border, this.$selected, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }

    public final int $$changed;
    public final int $$default;
    public final float $weight;
    public final boolean $selected;
    public final boolean $enabled;
    public final Color $border;
    public final Modifier $modifier;
}
