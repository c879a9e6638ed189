/*
 * No-argument action that writes a fixed value into one MutableState, the value picked by index:
 * most cases set false, true or null directly, while 3 and 4 go through MediaPickerKt.updateFlag.
 * Each invoke makes exactly one write and returns Unit.
 */
package app.chat.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    /**
     * Selects the branch in invoke; it is fixed at construction and read nowhere else in the
     * class.
     */
    public final int index;
    /**
     * The one state this action writes; the branch decides whether it receives a Boolean or null.
     */
    public final MutableState state;

    public ResetStateAction(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Cases 6 to 11 all write false and 15 to 19 all write true; duplicates like these
            // behave identically whichever index is used.
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                // Unlike the other cases, 3 and 4 hand the state and a Boolean to
                // MediaPickerKt.updateFlag instead of calling setValue, so whatever that helper
                // does around the write applies here.
                MediaPickerKt.updateFlag(this.state, true);
                return Unit.INSTANCE;
            case 4:
                MediaPickerKt.updateFlag(this.state, false);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Default covers index 29 and any value not listed, negatives included, and writes
            // null like 21 to 25 and 28.
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
