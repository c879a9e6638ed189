package app.chat.ui;

public final class ShowCallbackAction implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final int kind;

    public ShowCallbackAction(androidx.activity.result.ActivityResultLauncher resultLauncher, int i) {
        this.kind = i;
        this.launcher = resultLauncher;
    }

    /**
     * Every kind builds the same request from h.e_2.a and passes it to launcher.launch, so kind does
     * not change the outcome. A new request is built on each call.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.activity.result.PickVisualMediaRequest request = ij.d_2.c(h.e_2.a);
                this.launcher.launch(request);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.activity.result.PickVisualMediaRequest request2 = ij.d_2.c(h.e_2.a);
                this.launcher.launch(request2);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.activity.result.PickVisualMediaRequest request3 = ij.d_2.c(h.e_2.a);
                this.launcher.launch(request3);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.activity.result.PickVisualMediaRequest request4 = ij.d_2.c(h.e_2.a);
                this.launcher.launch(request4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
