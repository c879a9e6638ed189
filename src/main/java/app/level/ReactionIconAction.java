/*
 * Replays a ComponentsKt.TextActionButton call from five captured arguments and two masks. invoke
 * supplies the Composer it is given, sets bit 0 of the stored changed mask and passes the default
 * mask unchanged.
 */
package app.level;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionIconAction implements Function2 {
    public final Function0 $onClick;
    public final String $text;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $showText;

    public ReactionIconAction(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean showText, int changed, int defaults) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$showText = showText;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // The incoming changed int was only cast above. Only the stored mask reaches
        // TextActionButton, so skipping decisions come from the original call.
        ComponentsKt.TextActionButton(this.$text, this.$onClick, this.$modifier, this.$enabled, this.$showText, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }

    public final int $$changed;
    public final int $$default;
}
