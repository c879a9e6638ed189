/*
 * Replays a ComponentsKt.ActionButton call from six captured arguments and two masks. It hands
 * them back with the Composer given to invoke, sets bit 0 of the changed mask and passes the
 * default mask unchanged.
 */
package app.level;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionRowAction implements Function2 {
    public final Function0 $onClick;
    public final String $text;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $showText;
    public final ImageVector $icon;

    public ReactionRowAction(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean showText, ImageVector icon, int changed, int defaults) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$showText = showText;
        this.$icon = icon;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // The argument order follows the constructor: text, onClick, modifier, enabled, showText,
        // icon. Keep both in step when ActionButton's parameters change.
        ComponentsKt.ActionButton(this.$text, this.$onClick, this.$modifier, this.$enabled, this.$showText, this.$icon, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }

    public final int $$changed;
    public final int $$default;
}
