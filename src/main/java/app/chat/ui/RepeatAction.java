/*
 * Composable lambda that draws one of two text action buttons for a PendingMessage. Kind 0 draws a
 * button whose click runs a ChatDeleteAction of kind 1. Any other kind draws a button with its
 * fifth argument true whose click runs a ChatDeleteAction of kind 0. Both share the view model,
 * message and MutableState captured here.
 */
package app.chat.ui;

import app.cache.sql.PendingMessage;
import app.level.ComponentsKt;
import app.media.MainViewModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import r2.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RepeatAction implements Function2 {
    public final MainViewModel owner;
    public final PendingMessage item;
    public final MutableState state;
    public final int kind;
    public RepeatAction(MainViewModel vm, PendingMessage item, MutableState state, int kind) { this.kind = kind; this.owner = vm; this.item = item; this.state = state; }
    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        switch (kind) {
            case 0: {
                // The body is skipped when the low two bits of changed equal 2 and the composer
                // permits it. skipToGroupEnd then keeps the group structure intact.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MainViewModel vm = this.owner;
                    PendingMessage it = this.item;
                    // Non-short-circuit | runs both changed() calls every time, so each compares
                    // and records its value in order. The action is rebuilt only if the view model
                    // or message changed, or if nothing was remembered yet. The state is not
                    // compared.
                    boolean changed2 = composer.changed(vm) | composer.changed(it);
                    Object rem = composer.rememberedValue();
                    if (changed2 || rem == ComposerKt.Empty) {
                        ChatDeleteAction action = new ChatDeleteAction(vm, it, this.state, 1);
                        composer.updateRememberedValue(action);
                        rem = action;
                    }
                    ComponentsKt.TextActionButton("Повторить", (Function0) rem, null, false, false, composer, 6, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                // Same skip check as kind 0. Only the action's kind and the button arguments
                // differ.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MainViewModel vm = this.owner;
                    PendingMessage it = this.item;
                    // Both changed() calls always run, so the remembered action is replaced only
                    // when the view model or message changes or no value is stored yet.
                    boolean changed2 = composer.changed(vm) | composer.changed(it);
                    Object rem = composer.rememberedValue();
                    if (changed2 || rem == ComposerKt.Empty) {
                        ChatDeleteAction action = new ChatDeleteAction(vm, it, this.state, 0);
                        composer.updateRememberedValue(action);
                        rem = action;
                    }
                    ComponentsKt.TextActionButton("Удалить", (Function0) rem, null, false, true, composer, 24582, 12);
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
