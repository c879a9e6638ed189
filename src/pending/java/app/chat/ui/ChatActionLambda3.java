/*
 * Provides composable content that shows BotScreens.showSupportAnswers for the stored view model
 * and chat id. Both kinds do the same thing and always pass r2.f_2.J(9) instead of the incoming
 * flags.
 */
package app.chat.ui;

import app.media.MainViewModel;

public final class ChatActionLambda3 implements kotlin.jvm.functions.Function2 {
    public final long chatId;
    public final int kind;
    public final MainViewModel viewModel;

    /**
     * The third int argument is not stored; only the fourth one selects kind.
     */
    public ChatActionLambda3(MainViewModel mainViewModel, long j, int i, int i2) {
        this.kind = i2;
        this.viewModel = mainViewModel;
        this.chatId = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Recompose with forced change flags
                i2 = r2.f_2.J(9);
                BotScreens.showSupportAnswers(this.viewModel, this.chatId, composer, i2);
                break;
            default:
                i2 = r2.f_2.J(9);
                BotScreens.showSupportAnswers(this.viewModel, this.chatId, composer, i2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
