/*
 * Sets a captured boolean state, then launches a captured activity-result launcher. The variant
 * chooses both the value written and the request sent. Variants 0 to 2 send a
 * PickVisualMediaRequest; any other variant sends an array of MIME types.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The launcher must be registered for an input type matching its variant: a PickVisualMediaRequest
 * for 0 to 2, a String array otherwise.
 */
public final class PickerLaunchAction implements Function0 {
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final int variant;
    public final androidx.compose.runtime.MutableState state;

    public PickerLaunchAction(androidx.activity.result.ActivityResultLauncher launcher, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.launcher = launcher;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.state;
                // Only variant 0 writes true and every other variant writes false. In each case
                // the write comes before launch.
                mutableState.setValue(Boolean.TRUE);
                androidx.activity.result.PickVisualMediaRequest request = ij.d_2.c(h.e_2.a);
                this.launcher.launch(request);
                break;
            case 1:
                androidx.compose.runtime.MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.FALSE);
                // Variants 0 and 1 build the same request from h.e_2.a and differ only in the
                // state written; variant 2 builds it from h.f_2.a.
                androidx.activity.result.PickVisualMediaRequest request2 = ij.d_2.c(h.e_2.a);
                this.launcher.launch(request2);
                break;
            case 2:
                androidx.compose.runtime.MutableState mutableState3 = this.state;
                mutableState3.setValue(Boolean.FALSE);
                androidx.activity.result.PickVisualMediaRequest request3 = ij.d_2.c(h.f_2.a);
                this.launcher.launch(request3);
                break;
            default:
                androidx.compose.runtime.MutableState mutableState4 = this.state;
                mutableState4.setValue(Boolean.FALSE);
                String[] strArr = {"*/*"};
                this.launcher.launch(strArr);
                break;
        }
        return Unit.INSTANCE;
    }
}
