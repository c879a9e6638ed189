/*
 * Re-invokes one of three chat screens with a captured view model, chat id and back callback. The
 * variant fixed at construction decides which screen is composed on each invoke. Each branch
 * passes the same three values plus the composer, so the three screens must keep matching
 * parameter lists.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CacheLambda implements Function2 {
    public final Function0 onBack;
    public final int variant;
    public final MainViewModel viewModel;
    public final long chatId;

    /**
     * The last argument becomes the variant that invoke switches on.
     */
    public CacheLambda(MainViewModel mainViewModel, long j, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 composes the income screen and 1 the channel statistics screen. Any other value, not
        // only 2, composes the rating screen.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // A constant 9 goes into r2.f_2.J here rather than any captured value, so every
                // invoke passes the same result.
                int flags = r2.f_2.J(9);
                BoostSection.IncomeScreen(this.viewModel, this.chatId, this.onBack, composer, flags);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = r2.f_2.J(9);
                ChannelStatsScreensKt.channelStatsScreen(this.viewModel, this.chatId, this.onBack, composer2, flags2);
                break;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags3 = r2.f_2.J(9);
                RatingScreensKt.RatingScreen(this.viewModel, this.chatId, this.onBack, composer3, flags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
