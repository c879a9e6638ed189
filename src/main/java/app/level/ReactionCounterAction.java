/*
 * Renders a message footer as composable content and works out which parts to show from three
 * flags. Unlike the neighbouring wrappers, invoke reads the incoming changed int and can skip its
 * body.
 */
package app.level;

import app.model.MessageStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ReactionCounterAction implements Function2 {
    public final Integer $color;
    public final MessageStatus $contentColor;
    public final long $messageCount;
    public final boolean $showIcon;
    public final boolean $showText;
    public final boolean $showCount;

    public ReactionCounterAction(String text, boolean showIcon, boolean showText, boolean showCount, MessageStatus contentColor, long messageCount, Integer color) {
        this.$text = text;
        this.$showIcon = showIcon;
        this.$showText = showText;
        this.$showCount = showCount;
        this.$contentColor = contentColor;
        this.$messageCount = messageCount;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // (changed & 3) != 2 lets the body run unless the caller reports nothing changed and does
        // not force it. In that case skipToGroupEnd leaves the group's existing content in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // showText takes priority. When it is true, the icon flag becomes false and null
            // replaces contentColor. Example: showIcon true, showCount true and showText false
            // pass true and contentColor.
            MessageTextKt.MessageFooter(this.$text, this.$showIcon && !this.$showText, this.$showCount && !this.$showText ? this.$contentColor : null, this.$messageCount, this.$color, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final String $text;
}
