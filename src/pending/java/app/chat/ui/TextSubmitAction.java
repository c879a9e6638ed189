package app.chat.ui;

public final class TextSubmitAction implements wh.a_2 {
    public final wh.e_2 onSubmit;
    public final int kind;
    public final r2.u0_2 state;

    public TextSubmitAction(wh.e_2 onSubmit, r2.u0_2 state, int i) {
        this.kind = i;
        this.onSubmit = onSubmit;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sets state to false before calling onSubmit with null. Every other kind needs
        // state to hold a String, or the cast throws.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.onSubmit.invoke(null);
                return hh.a0_2.a;
            default:
                // Submit the trimmed text
                String obj = fi.l_2.M0((String) this.state.getValue()).toString();
                this.onSubmit.invoke(obj);
                return hh.a0_2.a;
        }
    }
}
