/*
 * Recomposes one of three settings screens, energy saving, data and storage, or notifications,
 * with a captured view model and back callback. The variant chosen in the constructor selects the
 * screen. The captured change flags go with every call.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageActionLambda implements Function2 {
    public final Function0 onBack;
    public final int changed;
    public final MainViewModel viewModel;
    public final int variant;

    /**
     * The third argument is kept as changed and the fourth as variant.
     */
    public MessageActionLambda(MainViewModel mainViewModel, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.viewModel = mainViewModel;
        this.onBack = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 and 1 pick the first two screens; any other value, not only 2, falls through to
        // notifications.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Each branch passes changed with bit 0 set through r2.f_2.J, so 4 becomes 5.
                int flags = r2.f_2.J(this.changed | 1);
                SettingsScreens.energySavingScreen(this.viewModel, this.onBack, composer, flags);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = r2.f_2.J(this.changed | 1);
                SettingsScreens.dataAndStorageScreen(this.viewModel, this.onBack, composer2, flags2);
                break;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags3 = r2.f_2.J(this.changed | 1);
                SettingsScreens.notificationsScreen(this.viewModel, this.onBack, composer3, flags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
