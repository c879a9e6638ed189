/*
 * No-argument action that updates one MutableState according to kind: most cases write true, false
 * or null, three cases flip a Boolean, case 5 goes through ChatScreenKt.setFlagValue, case 28
 * switches an EditTool and the default replaces a list. Each invoke makes one write, reading the
 * old value only when it flips or switches.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final int kind;
    /**
     * The one state written; its value type depends on the branch: Boolean, nullable, EditTool or
     * List.
     */
    public final MutableState state;

    public StateToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Apart from the flips and special cases, every branch is a plain write; repeats
                // such as 6, 7 and 8 all writing true behave the same.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                // Case 5 alone hands the write to ChatScreenKt.setFlagValue with false instead of
                // calling setValue.
                ChatScreenKt.setFlagValue(this.state, false);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                // Cases 10, 22 and 26 read the current value as a Boolean and write its negation;
                // a null or non-Boolean value here throws on the cast or unboxing.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 28:
                // Enum constants compare by identity, so DRAW becomes NONE and any other tool,
                // NONE included, becomes DRAW.
                EditTool current = (EditTool) this.state.getValue();
                EditTool draw = EditTool.DRAW;
                // Toggles the draw tool on and off
                this.state.setValue(current == draw ? EditTool.NONE : draw);
                return Unit.INSTANCE;
            default:
                // Default, covering 29 and any unlisted kind, sets the state to Kotlin's shared
                // immutable EmptyList, so later additions need a fresh list rather than mutation.
                List palette = MediaCaptionUtils.colorPalette;
                EmptyList emptyList = EmptyList.INSTANCE;
                this.state.setValue(emptyList);
                return Unit.INSTANCE;
        }
    }
}
