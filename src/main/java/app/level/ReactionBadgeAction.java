/*
 * Stores the arguments of one BadgeGraphics.drawBadge call so the call can be replayed later as a
 * Function2 of a Composer and an int. invoke ignores the int it receives. It passes the stored
 * changed mask with bit 0 set, plus the stored default mask.
 */
package app.level;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionBadgeAction implements Function2 {
    public final int $height;
    public final float $horizontalPadding;
    public final Modifier $verticalPadding;
    public final boolean $enabled;

    /**
     * classId only picks a branch in invoke. changed and defaults are the masks from the original
     * call and are kept as they are until invoke adjusts changed.
     */
    public ReactionBadgeAction(int height, float horizontalPadding, Modifier verticalPadding, boolean enabled, int changed, int defaults, int classId) {
        this.$classId = classId;
        this.$height = height;
        this.$horizontalPadding = horizontalPadding;
        this.$verticalPadding = verticalPadding;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both cases make the same drawBadge call, so every classId gives the same result.
        switch (this.$classId) {
            case 0:
                // Both arguments are cast. If composerArg is not a Composer or changedArg is not a
                // Number, a ClassCastException is thrown, and a null changedArg throws on
                // getClass. After that the value of changedArg is discarded.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                BadgeGraphics.drawBadge(this.$height, this.$horizontalPadding, this.$verticalPadding, this.$enabled, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).getClass();
                BadgeGraphics.drawBadge(this.$height, this.$horizontalPadding, this.$verticalPadding, this.$enabled, composer2, ComposerUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }

    public final int $classId;
    public final int $$changed;
    public final int $$default;
}
