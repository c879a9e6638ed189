/*
 * Replays a MessageTextKt.MessageFooter call with five captured arguments. invoke passes the
 * Composer it receives and the stored changed mask with bit 0 set.
 */
package app.level;

import app.model.MessageStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionLabelAction implements Function2 {
    public final Integer $color;
    public final MessageStatus $contentColor;
    public final long $messageCount;
    public final boolean $showIcon;

    public ReactionLabelAction(String text, boolean showIcon, MessageStatus contentColor, long messageCount, Integer color, int changed) {
        this.$text = text;
        this.$showIcon = showIcon;
        this.$contentColor = contentColor;
        this.$messageCount = messageCount;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // MessageFooter takes no default mask here, so the constructor keeps only one changed
        // mask, and that single int is what gets forced before each replay.
        int i = this.$$changed;
        MessageTextKt.MessageFooter(this.$text, this.$showIcon, this.$contentColor, this.$messageCount, this.$color, composer, ComposerUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public final String $text;
    public final int $$changed;
}
