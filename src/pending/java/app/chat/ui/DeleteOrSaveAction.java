package app.chat.ui;

import app.level.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 shows a "Удалить" link and any other kind shows "Не сохранять"; each wraps onConfirm in
 * InvokeAfterResetAction with its own variant.
 */
public final class DeleteOrSaveAction implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final r2.u0_2 state;

    public DeleteOrSaveAction(Function0 onConfirm, r2.u0_2 state, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                r2.e0_2 composer = (r2.e0_2) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    Function0 onConfirm = this.onConfirm;
                    // The wrapper is rebuilt only when f reports onConfirm changed or the stored
                    // value equals r2.k.a. A different state object alone reuses the old wrapper.
                    boolean changed2 = composer.f(onConfirm);
                    Object rememberedValue = composer.P();
                    if (changed2 || rememberedValue == r2.k.a) {
                        // Variant 2 goes with "Удалить" and variant 1 with "Не сохранять";
                        // swapping them changes what the link does.
                        rememberedValue = new InvokeAfterResetAction(onConfirm, this.state, 2);
                        composer.m0(rememberedValue);
                    }
                    // 0x6006 is 24582; it is passed along with 12 unchanged.
                    ComponentsKt.LinkText("Удалить", (Function0) rememberedValue, null, false, true, composer, 0x6006, 12);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                r2.e0_2 composer = (r2.e0_2) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    Function0 onConfirm = this.onConfirm;
                    boolean changed2 = composer.f(onConfirm);
                    Object rememberedValue = composer.P();
                    if (changed2 || rememberedValue == r2.k.a) {
                        rememberedValue = new InvokeAfterResetAction(onConfirm, this.state, 1);
                        composer.m0(rememberedValue);
                    }
                    ComponentsKt.LinkText("Не сохранять", (Function0) rememberedValue, null, false, true, composer, 0x6006, 12);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
