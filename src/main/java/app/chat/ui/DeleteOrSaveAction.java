/*
 * Draws one clickable link whose label and click action depend on kind. Kind 0 shows the delete
 * label, and any other kind shows the don't-save label. Each branch keeps an
 * InvokeAfterResetAction, built from onConfirm and state, in the composer's remembered slot and
 * hands it to ComponentCalls.LinkText as the click handler. Only onConfirm is checked for changes,
 * so a new state paired with the same onConfirm keeps the action built earlier.
 */
package app.chat.ui;

import app.level.ComponentCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeleteOrSaveAction implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final androidx.compose.runtime.MutableState state;

    public DeleteOrSaveAction(Function0 onConfirm, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // With changed = 2 the first argument is false and shouldExecute may choose to
                // skip; with 0, 1 or 3 it is true. A skipped run must still call skipToGroupEnd so
                // the composer's group structure stays consistent.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function0 onConfirm = this.onConfirm;
                    boolean changed2 = composer.changed(onConfirm);
                    Object rememberedValue = composer.rememberedValue();
                    // A new action is built when onConfirm differs from the last composition or
                    // when the slot holds r2.k.a. Otherwise the stored instance is reused, so
                    // LinkText receives the same Function0 across recompositions.
                    if (changed2 || rememberedValue == r2.k.a) {
                        // The trailing 2 here, and 1 in the other branch, is the only argument
                        // that differs between the two built actions.
                        rememberedValue = new InvokeAfterResetAction(onConfirm, this.state, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ComponentCalls.LinkText("Удалить", (Function0) rememberedValue, null, false, true, composer, 0x6006, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function0 onConfirm = this.onConfirm;
                    boolean changed2 = composer.changed(onConfirm);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed2 || rememberedValue == r2.k.a) {
                        rememberedValue = new InvokeAfterResetAction(onConfirm, this.state, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ComponentCalls.LinkText("Не сохранять", (Function0) rememberedValue, null, false, true, composer, 0x6006, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
