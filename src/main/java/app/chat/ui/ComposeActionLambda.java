/*
 * Recomposes the privacy settings screen with a captured view model and three callbacks. They are
 * passed on in the order they were given to the constructor. Either branch of invoke makes the
 * same call.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final MainViewModel viewModel;
    public final int changed;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final int variant;

    /**
     * function0, function02 and function03 keep their order all the way to privacyScreen, so
     * swapping constructor arguments swaps which callback the screen gets in each slot.
     */
    public ComposeActionLambda(MainViewModel mainViewModel, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.variant = i2;
        this.viewModel = mainViewModel;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Setting the low bit of the captured flags passes a captured 0 on as 1 and leaves
                // an odd value as it is.
                int flags = r2.f_2.J(this.changed | 1);
                SettingsScreens.privacyScreen(this.viewModel, this.firstAction, this.secondAction, this.thirdAction, composer, flags);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = r2.f_2.J(this.changed | 1);
                SettingsScreens.privacyScreen(this.viewModel, this.firstAction, this.secondAction, this.thirdAction, composer2, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
