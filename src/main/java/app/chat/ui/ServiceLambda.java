/*
 * Recomposes one of four view-model-driven screens or dialogs with only a captured view model: the
 * settings root, the main content, the bot info dialog or the passcode screen. The variant set at
 * construction chooses which. 0 to 2 are mapped explicitly and every other value falls through to
 * the passcode screen.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceLambda implements Function2 {
    public final MainViewModel viewModel;
    public final int variant;

    /**
     * Only the view model and the last int, the variant, are kept.
     */
    public ServiceLambda(MainViewModel mainViewModel, int i, int i2) {
        this.variant = i2;
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Every branch passes the constant 9 through r2.f_2.J rather than captured flags,
                // so repeated invokes differ only in the composer.
                int flags = r2.f_2.J(9);
                SettingsScreenKt.settingsRoot(this.viewModel, composer, flags);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = r2.f_2.J(9);
                SettingsScreenKt.mainContent(this.viewModel, composer2, flags2);
                break;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags3 = r2.f_2.J(9);
                BotUiComponents.BotInfoDialog(this.viewModel, composer3, flags3);
                break;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags4 = r2.f_2.J(9);
                SettingsScreens.passcodeScreen(this.viewModel, composer4, flags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
