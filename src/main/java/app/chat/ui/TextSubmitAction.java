/*
 * Acts as a submit callback. Kind 0 sets the state to false and sends null to onSubmit. Any other
 * kind reads the state as a String, passes it through fi.l_2.M0 and sends the resulting string.
 */
package app.chat.ui;

public final class TextSubmitAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The state must hold a Boolean-compatible value for kind 0 and a String for any other kind,
     * because the other kinds cast it to String.
     */
    public TextSubmitAction(kotlin.jvm.functions.Function1 onSubmit, androidx.compose.runtime.MutableState state, int i) {
        this.kind = i;
        this.onSubmit = onSubmit;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.onSubmit.invoke(null);
                return kotlin.Unit.INSTANCE;
            default:
                // Submit the trimmed text
                String obj = fi.l_2.M0((String) this.state.getValue()).toString();
                this.onSubmit.invoke(obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
