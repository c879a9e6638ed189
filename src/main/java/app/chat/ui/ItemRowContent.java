/*
 * Compose callback that calls ArticleScreenKt.entityText again with the label, item list, style,
 * delay, click handler and modifier captured at construction, so the composer can repeat that
 * exact call on its own.
 */
package app.chat.ui;

import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import java.util.List;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemRowContent implements Function2 {
    public final String label;
    public final List items;
    public final TextStyle style;
    public final long delayMillis;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int flags;

    public ItemRowContent(String label, List items, TextStyle style, long delayMillis,
                   Function1 onClick, Modifier modifier, int flags) {
        this.label = label;
        this.items = items;
        this.style = style;
        this.delayMillis = delayMillis;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // The incoming changed value is only cast and dropped; the flags are rebuilt from the
        // captured field with its lowest bit set, so 4 becomes 5, before updateChangedFlags.
        int flags = ComposerUtils.updateChangedFlags(this.flags | 1);
        ArticleScreenKt.entityText(this.label, this.items, this.style, this.delayMillis, this.onClick, this.modifier, composer2, flags);
        return Unit.INSTANCE;
    }
}
