package app.chat.ui;

public final class ShowCallbackAction implements kotlin.jvm.functions.Function0 {
    public final d.j_2 launcher;
    public final int kind;

    public ShowCallbackAction(d.j_2 resultLauncher, int i) {
        this.kind = i;
        this.launcher = resultLauncher;
    }

    /**
     * Every kind builds the same request from h.e_2.a and passes it to launcher.a, so kind does
     * not change the outcome. A new request is built on each call.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                g.k request = ij.d_2.c(h.e_2.a);
                this.launcher.a(request);
                return kotlin.Unit.INSTANCE;
            case 1:
                g.k request2 = ij.d_2.c(h.e_2.a);
                this.launcher.a(request2);
                return kotlin.Unit.INSTANCE;
            case 2:
                g.k request3 = ij.d_2.c(h.e_2.a);
                this.launcher.a(request3);
                return kotlin.Unit.INSTANCE;
            default:
                g.k request4 = ij.d_2.c(h.e_2.a);
                this.launcher.a(request4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
