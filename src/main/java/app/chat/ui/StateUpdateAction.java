/*
 * One Function0 over a single MutableState whose effect is picked by kind. Some kinds write a
 * constant (-1, true or false), and kinds 2 and 4 trim the stored string. Kinds 14 to 17 and any
 * unlisted kind read the state and return something derived from it instead of Unit. The state's
 * type must match the kind (Integer, Boolean, String, Function1, Function0 or TextHolder), or the
 * cast throws ClassCastException.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Brush;
import grid.ItemsSource;
import java.util.List;
import lazy.ItemsProvider;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;
import text.TextHolder;

public final class StateUpdateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateUpdateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List options = MediaCaptionUtilsKt.getDrawColors();
                // Kinds 0 and 1 store -1.
                this.state.setValue(Integer.valueOf(-1));
                break;
            }
            case 1: {
                List options = MediaCaptionUtilsKt.getDrawColors();
                this.state.setValue(Integer.valueOf(-1));
                break;
            }
            case 2:
                // Kinds 2 and 4 replace the stored string without its last character. The state must
                // hold a String.
                this.state.setValue(StringsKt.dropLast((String) this.state.getValue(), 1));
                break;
            case 3:
                this.state.setValue(Boolean.valueOf(true));
                break;
            case 4:
                // dropLast of an empty string returns an empty string, so repeated trims stop at
                // "". For example, "abc" becomes "ab".
                this.state.setValue(StringsKt.dropLast((String) this.state.getValue(), 1));
                break;
            case 5:
                this.state.setValue(Boolean.valueOf(false));
                break;
            case 6:
                this.state.setValue(Boolean.valueOf(false));
                break;
            case 7:
                this.state.setValue(Boolean.valueOf(true));
                break;
            case 8:
                this.state.setValue(Boolean.valueOf(false));
                break;
            case 9:
                this.state.setValue(Boolean.valueOf(false));
                break;
            case 10:
                this.state.setValue(Boolean.valueOf(true));
                break;
            case 11:
                this.state.setValue(Boolean.valueOf(false));
                break;
            case 12:
                this.state.setValue(Boolean.valueOf(false));
                break;
            case 13:
                this.state.setValue(Boolean.valueOf(true));
                break;
            case 14:
                // Kinds 14 and 15 wrap the stored Function1 in a new provider on every call, so
                // each invoke returns a fresh instance.
                return new ItemsProvider((Function1) this.state.getValue());
            case 15:
                return new ItemsSource((Function1) this.state.getValue());
            case 16:
                // Kind 16 calls the stored Function0 and returns its Brush, so the brush is
                // computed again at each invoke.
                return (Brush) ((Function0) this.state.getValue()).invoke();
            case 17:
                // Kind 17 and any unlisted kind return the stored TextHolder as it is, without
                // writing to the state.
                return (TextHolder) this.state.getValue();
            case 18:
                this.state.setValue(Boolean.valueOf(false));
                break;
            default:
                return (TextHolder) this.state.getValue();
        }
        // Only the writing kinds reach this point, and each of them returns Unit.
        return Unit.INSTANCE;
    }
}
