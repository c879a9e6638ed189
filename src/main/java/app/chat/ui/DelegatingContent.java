/*
 * A composable lambda that forwards its captured view model, long id and four callbacks to
 * ChannelStatsScreensKt.manageChatScreen, along with the composer it receives. The tag $t picks a
 * branch, but both branches make the same call, so every tag renders the same screen.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingContent implements Function2 {
    public final int $t;
    public final MainViewModel f$0;
    public final long f$1;
    public final Function0 f$2;
    public final Function0 f$3;
    public final Function0 f$4;
    public final Function0 f$5;

    /**
     * Only i2 is kept, as the tag; the view model, id and callbacks are passed through unchanged
     * on every invoke.
     */
    public DelegatingContent(MainViewModel mainViewModel, long j, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i, int i2) {
        this.$t = i2;
        this.f$0 = mainViewModel;
        this.f$1 = j;
        this.f$2 = function0;
        this.f$3 = function02;
        this.f$4 = function03;
        this.f$5 = function04;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = ComposerUtils.updateChangedFlags(9);
                ChannelStatsScreensKt.manageChatScreen(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, i);
                break;
            default:
                Composer otherComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = ComposerUtils.updateChangedFlags(9);
                ChannelStatsScreensKt.manageChatScreen(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, otherComposer, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
