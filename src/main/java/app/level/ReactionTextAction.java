/*
 * Replays one of two emoji composables from the same five captured arguments. classId picks which
 * one. Either way, the Composer passed to invoke is forwarded with the stored changed mask forced
 * with bit 0 and the default mask unchanged.
 */
package app.level;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionTextAction implements Function2 {
    public final int $classId;

    /**
     * classId is stored once and decides the target on every invoke. The five values and two masks
     * are passed identically to either composable.
     */
    public ReactionTextAction(String emoji, float emojiSize, Modifier applyEmojiBoldMultiplier, boolean applyEmojiBold, int boost, int changed, int defaults, int classId) {
        this.$classId = classId;
        this.$emoji = emoji;
        this.$emojiSize = emojiSize;
        this.$applyEmojiBoldMultiplier = applyEmojiBoldMultiplier;
        this.$applyEmojiBold = applyEmojiBold;
        this.$boost = boost;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // classId 0 calls EmojiIcon and any other value calls EmojiImage. Example: a wrapper built
        // with classId 1 always replays EmojiImage.
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                ComponentsKt.EmojiIcon(this.$emoji, this.$emojiSize, this.$applyEmojiBoldMultiplier, this.$applyEmojiBold, this.$boost, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).getClass();
                ComponentsKt.EmojiImage(this.$emoji, this.$emojiSize, this.$applyEmojiBoldMultiplier, this.$applyEmojiBold, this.$boost, composer2, ComposerUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }

    public final int $$changed;
    public final int $$default;
    public final Modifier $applyEmojiBoldMultiplier;
    public final int $boost;
    public final boolean $applyEmojiBold;
    public final float $emojiSize;
    public final String $emoji;
}
