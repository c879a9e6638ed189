/*
 * Sets or clears a "color" style over the range start to end of a markdown entity list. Kind 0
 * calls MarkdownEntities.applyStyle with "color", and every other kind calls it with null. The
 * returned value is handed to onApply. start and end pass through unchanged, with no range checks
 * here.
 */
package app.chat.ui;

import app.model.MarkdownEntities;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorAction implements Function0 {
    public final int kind;
    public final Function1 onApply;
    public final List entities;
    public final int start;
    public final int end;

    public ColorAction(Function1 onApply, List entities, int start, int end, int kind) {
        this.kind = kind;
        this.onApply = onApply;
        this.entities = entities;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int end = this.end;
        int start = this.start;
        List entities = this.entities;
        Function1 onApply = this.onApply;
        // Only kind 0 is special: any other value, not just 1, takes the default branch and passes
        // null as the style.
        switch (kind) {
            case 0:
                {
                    Set styles = MarkdownEntities.STYLES;
                    onApply.invoke(MarkdownEntities.applyStyle(entities, "color", start, end));
                    return unit;
                }
            default:
                {
                    Set styles = MarkdownEntities.STYLES;
                    onApply.invoke(MarkdownEntities.applyStyle(entities, null, start, end));
                    return unit;
                }
        }
    }
}
