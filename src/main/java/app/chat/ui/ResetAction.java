/*
 * Steps an authentication flow back one phase and clears its phone input and error. A phase of
 * AuthStep.CODE becomes AuthStep.PHONE. Any other phase, PHONE included, becomes AuthStep.WELCOME.
 * The phone text is then set to an empty string and the error to null. Both kind values perform
 * the same three writes.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState phase;
    public final androidx.compose.runtime.MutableState phoneText;
    public final androidx.compose.runtime.MutableState errorText;

    public ResetAction(androidx.compose.runtime.MutableState phase, androidx.compose.runtime.MutableState phoneText, androidx.compose.runtime.MutableState errorText, int kind) {
        this.kind = kind;
        this.phase = phase;
        this.phoneText = phoneText;
        this.errorText = errorText;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Example: from CODE the flow returns to PHONE, and from PHONE it returns to
                // WELCOME. A stored value that is not an AuthStep would throw at the cast.
                this.phase.setValue((AuthStep) this.phase.getValue() == AuthStep.CODE ? AuthStep.PHONE : AuthStep.WELCOME);
                this.phoneText.setValue("");
                this.errorText.setValue(null);
                break;
            }
            default: {
                this.phase.setValue((AuthStep) this.phase.getValue() == AuthStep.CODE ? AuthStep.PHONE : AuthStep.WELCOME);
                this.phoneText.setValue("");
                this.errorText.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
