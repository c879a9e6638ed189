/*
 * A composable two-argument callback that replays one of two bot screens with stored arguments.
 * Mode 0 calls showBotDetails and any other mode calls WebAppPanel. Both receive the same view
 * model, chat id, text and callback.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatStateAction implements Function2 {
    public final int mode;
    public final Function0 callback;
    public final long chatId;
    public final MainViewModel chatState;
    public final String text;

    public ChatStateAction(MainViewModel chatState, long chatId, String text, Function0 callback, int flags, int mode) {
        this.mode = mode;
        this.chatState = chatState;
        this.chatId = chatId;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // The change bits come from the fixed value 9 passed through r2.f_2.J, not from any stored
        // field.
        int updatedFlags = r2.f_2.J(9);
        switch (this.mode) {
            case 0:
                BotScreens.showBotDetails(this.chatState, this.chatId, this.text, this.callback, composer, updatedFlags);
                break;
            default:
                BotUiComponents.WebAppPanel(this.chatState, this.chatId, this.text, this.callback, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
