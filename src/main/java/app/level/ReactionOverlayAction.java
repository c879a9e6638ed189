/*
 * Replays a MessageTextKt.AnnotatedTextBlock call from six captured arguments. It forwards them
 * with the Composer passed to invoke and the stored changed mask with bit 0 set.
 */
package app.level;


import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionOverlayAction implements Function2 {
    public final AnnotatedString $text;
    public final TextStyle $style;
    public final long $id;
    public final Modifier $modifier;
    public final Function2 $maxLines;
    public final boolean $softWrap;

    public ReactionOverlayAction(AnnotatedString text, TextStyle style, long id, Modifier modifier, Function2 maxLines, boolean softWrap, int changed) {
        this.$text = text;
        this.$style = style;
        this.$id = id;
        this.$modifier = modifier;
        this.$maxLines = maxLines;
        this.$softWrap = softWrap;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // AnnotatedTextBlock gets no default mask here, so only the single stored changed mask is
        // used. The int handed to invoke is cast and then ignored.
        int i = this.$$changed;
        MessageTextKt.AnnotatedTextBlock(this.$text, this.$style, this.$id, this.$modifier, this.$maxLines, this.$softWrap, composer, ComposerUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public final int $$changed;
}
