/*
 * Passes one fixed settings key, picked by kind, to the onSelected callback; nothing else is
 * stored or changed.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsCategoryAction implements Function0 {
    public final int kind;
    public final Function1 onSelected;

    public SettingsCategoryAction(int kind, Function1 onSelected) {
        this.kind = kind;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelected.invoke("blocked");
                return Unit.INSTANCE;
            case 1:
                this.onSelected.invoke("devices");
                return Unit.INSTANCE;
            case 2:
                this.onSelected.invoke("language");
                return Unit.INSTANCE;
            case 3:
                this.onSelected.invoke("power");
                return Unit.INSTANCE;
            case 4:
                this.onSelected.invoke("storage");
                return Unit.INSTANCE;
            case 5:
                // Kind 5 passes null rather than a key, so the callback must accept null.
                this.onSelected.invoke(null);
                return Unit.INSTANCE;
            case 6:
                this.onSelected.invoke("notifications");
                return Unit.INSTANCE;
            default:
                // Kind 7 and any value not listed, negatives included, all yield privacy, so an
                // out-of-range kind is never rejected.
                this.onSelected.invoke("privacy");
                return Unit.INSTANCE;
        }
    }
}
