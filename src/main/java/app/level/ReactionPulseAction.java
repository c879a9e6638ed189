/*
 * Replays a ComponentsKt.LoadingButton call from six captured arguments. invoke passes the
 * Composer it receives and the stored changed mask with bit 0 set. The incoming int is only cast.
 */
package app.level;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionPulseAction implements Function2 {
    public final long $animationDelay;
    public final Function0 $easing;

    public ReactionPulseAction(long animationDelay, long animationDuration, Function0 easing, Modifier modifier, Function2 content, boolean isAnimating, int changed) {
        this.$animationDelay = animationDelay;
        this.$animationDuration = animationDuration;
        this.$easing = easing;
        this.$modifier = modifier;
        this.$content = content;
        this.$isAnimating = isAnimating;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // There is no default mask for LoadingButton here, so the single changed mask captured by
        // the constructor is the only flag word forwarded, forced through updateChangedFlags.
        int i = this.$$changed;
        ComponentsKt.LoadingButton(this.$animationDelay, this.$animationDuration, this.$easing, this.$modifier, this.$content, this.$isAnimating, composer, ComposerUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public final long $animationDuration;
    public final Modifier $modifier;
    public final Function2 $content;
    public final boolean $isAnimating;
    public final int $$changed;
}
