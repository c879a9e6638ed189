/*
 * Draws a content host whose action comes from a callback and a mutable state, with inner content
 * styled from a palette. invoke first checks the changed flags. It then keeps one TextSubmitAction
 * remembered across recompositions and calls ContentHost.show with that action and the enabled
 * flag.
 */
package app.chat.ui;

import app.dispatch.ComposableLambdas;
import app.theme.Palette;
import app.ui4.ContentHost;
import kotlin.Unit;
import app.ui.ComposeFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

public final class ScopedContentHandler implements Function2 {
    public final Function1 callback;
    public final boolean enabled;
    public final MutableState state;
    public final Palette palette;

    public ScopedContentHandler(Function1 callback, boolean enabled, MutableState state, Palette palette) {
        this.callback = callback;
        this.enabled = enabled;
        this.state = state;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        int intValue = (Integer) obj2;
        if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Function1 function1 = this.callback;
            boolean changed = it.changed(function1);
            Object value = it.rememberedValue();
            // The action is rebuilt only when the callback differs from the last composition or
            // nothing has been remembered yet. A different state instance with the same callback
            // keeps the earlier action.
            if (changed || value == ComposerKt.EMPTY) {
                MutableState mutableState = this.state;
                value = new TextSubmitAction(function1, mutableState, 1);
                it.updateRememberedValue(value);
            }
            Function0 function0 = (Function0) value;
            boolean enabled = this.enabled;
            Palette palette = this.palette;
            // The inner content is a composable lambda keyed 30708574 that takes colors built from
            // the palette each time this runs. The same enabled value goes to both the host and
            // that content.
            ContentHost.show(function0, null, enabled, null, null, null, ComposableLambdas.composableLambda(30708574, new ComposeFunction(enabled, new app.theme.AppColors(palette), 2), it), it, 805306368, 506);
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
