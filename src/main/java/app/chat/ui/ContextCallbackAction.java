package app.chat.ui;

import android.content.Context;
import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both variants call loginWithVk with the captured context. The context stays referenced for as
 * long as this action is kept.
 */
public final class ContextCallbackAction implements Function0 {
    public final Context context;
    public final MainViewModel viewModel;
    public final int variant;

    public ContextCallbackAction(MainViewModel mainViewModel, Context context, int i) {
        this.variant = i;
        this.viewModel = mainViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.loginWithVk(this.context);
                break;
            default:
                MainViewModel mainViewModel2 = this.viewModel;
                mainViewModel2.loginWithVk(this.context);
                break;
        }
        return Unit.INSTANCE;
    }
}
