/*
 * Applies a "color" markdown entity to the stored title with the stored colour list, selection and
 * flags. It then hands the resulting entity list to the scope callback.
 */
package app.chat.ui;

import app.model.MarkdownEntities;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;

public final class ColorPickerAction implements Function0 {
    public final Function1 scope;
    public final String title;
    public final List colors;
    public final int selected;
    public final int flags;
    public final int flags2;

    public ColorPickerAction(Function1 scope, String title, List colors, int selected, int flags, int flags2) {
        this.scope = scope;
        this.title = title;
        this.colors = colors;
        this.selected = selected;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke() {
        Set entityTypes = MarkdownEntities.ENTITY_TYPES;
        // The entity kind is fixed as "color", and flags2 is passed boxed as an Integer.
        List entities = MarkdownEntities.applyEntity$default(this.title, this.colors, "color", this.selected, this.flags, null, Integer.valueOf(this.flags2), 32);
        // Whatever the callback returns is ignored, and invoke always returns Unit.
        this.scope.invoke(entities);
        return Unit.INSTANCE;
    }
}
