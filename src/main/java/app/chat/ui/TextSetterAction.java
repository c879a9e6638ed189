/*
 * Writes a captured string into a captured MutableState each time it is invoked. Both variants
 * make the same write.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextSetterAction implements Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final int variant;
    public final String text;

    /**
     * The state keeps whatever was written last, so several actions sharing one state leave the
     * value of the one invoked last.
     */
    public TextSetterAction(String str, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.text = str;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String str = this.text;
                this.state.setValue(str);
                break;
            default:
                String str2 = this.text;
                this.state.setValue(str2);
                break;
        }
        return Unit.INSTANCE;
    }
}
