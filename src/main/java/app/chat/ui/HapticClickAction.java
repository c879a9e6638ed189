/*
 * Acts as a click handler whose behaviour depends on kind and a boolean flag. Kinds 0 and 1 behave
 * the same: a true flag sets the stored MutableState to true, and a false flag calls x. Kind 2,
 * set only by the View constructor, performs haptic feedback with value 4 on the view when the
 * flag is true, then calls x in every case.
 */
package app.chat.ui;

import android.view.View;

public final class HapticClickAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean resId;
    public final Object state;
    public final kotlin.jvm.functions.Function0 x;

    /**
     * With this constructor kind must not be 2, because kind 2 casts state to View.
     */
    public HapticClickAction(boolean z, kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.resId = z;
        this.x = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                if (this.resId) {
                    ((androidx.compose.runtime.MutableState) this.state).setValue(Boolean.TRUE);
                } else {
                    this.x.invoke();
                }
                return unit;
            case 1:
                if (this.resId) {
                    ((androidx.compose.runtime.MutableState) this.state).setValue(Boolean.TRUE);
                } else {
                    this.x.invoke();
                }
                return unit;
            default:
                if (this.resId) {
                    ((View) this.state).performHapticFeedback(4);
                }
                this.x.invoke();
                return unit;
        }
    }

    public HapticClickAction(boolean z, View view, kotlin.jvm.functions.Function0 function0) {
        this.kind = 2;
        this.resId = z;
        this.state = view;
        this.x = function0;
    }
}
