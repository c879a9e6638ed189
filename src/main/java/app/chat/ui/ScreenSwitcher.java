/*
 * A composable lambda that shows one of three screens, passing each the same captured view model,
 * callback and consumer. Tag 0 shows the scenario picker, tag 1 the create-channel screen, and any
 * other tag the create-group screen.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitcher implements Function2 {
    public final int $t;
    public final MainViewModel f$0;
    public final Function0 f$1;
    public final Function1 f$2;

    public ScreenSwitcher(MainViewModel mainViewModel, Function0 function0, Function1 function1, int i, int i2) {
        this.$t = i2;
        this.f$0 = mainViewModel;
        this.f$1 = function0;
        this.f$2 = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$t;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // The scenario picker gets a mask built from 57, while both create screens use 9;
                // the incoming mask is only null-checked, never read.
                int i2 = ComposerUtils.updateChangedFlags(57);
                BotScreens.showScenarioPicker(this.f$0, this.f$1, this.f$2, composer, i2);
                break;
            case 1:
                int i3 = ComposerUtils.updateChangedFlags(9);
                BoostSection.CreateChannelScreen(this.f$0, this.f$1, this.f$2, composer, i3);
                break;
            default:
                int i4 = ComposerUtils.updateChangedFlags(9);
                BoostSection.CreateGroupScreen(this.f$0, this.f$1, this.f$2, composer, i4);
                break;
        }
        return Unit.INSTANCE;
    }
}
