/*
 * Writes an integer taken from its argument into a MutableIntState, and kind decides how the
 * argument is read. Kinds 0 and 1, and any kind outside 0 to 6, unbox an Integer. Kind 2 takes the
 * upper half of the long field a of an f5.l_2, and kinds 3 to 6 take its lower half. An argument
 * of the wrong type for the kind throws ClassCastException at the cast.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSinkLambda implements Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState state;

    public IntSinkLambda(androidx.compose.runtime.MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int value = ((Integer) obj).intValue();
                this.state.setIntValue(value);
                break;
            }
            case 1: {
                int value = ((Integer) obj).intValue();
                this.state.setIntValue(value);
                break;
            }
            case 2: {
                // upper 32 bits of the packed pair
                int high = (int) (((f5.l_2) obj).a >> 32);
                this.state.setIntValue(high);
                break;
            }
            case 3: {
                // lower 32 bits of the packed pair
                int low = (int) (0xffffffffL & ((f5.l_2) obj).a);
                this.state.setIntValue(low);
                break;
            }
            case 4: {
                int low = (int) (0xffffffffL & ((f5.l_2) obj).a);
                this.state.setIntValue(low);
                break;
            }
            case 5: {
                int low = (int) (0xffffffffL & ((f5.l_2) obj).a);
                this.state.setIntValue(low);
                break;
            }
            case 6: {
                int low = (int) (0xffffffffL & ((f5.l_2) obj).a);
                this.state.setIntValue(low);
                break;
            }
            default: {
                int value = ((Integer) obj).intValue();
                this.state.setIntValue(value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
