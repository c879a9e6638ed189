/*
 * Click action that sets the captured sending state to false and then reports a button press of
 * type phone for the captured message in the given chat through the view model.
 */
package app.chat.ui;

import app.media.MainViewModel;
import dev.messenger.core.Message;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PhoneRequestAction implements Function0 {
    public final MainViewModel repository;
    public final long chatId;
    public final Message message;
    public final MutableState sendingState;

    public PhoneRequestAction(MainViewModel repository, long chatId, Message message, MutableState sendingState) {
        this.repository = repository;
        this.chatId = chatId;
        this.message = message;
        this.sendingState = sendingState;
    }

    @Override
    public final Object invoke() {
        // The state is reset before the request goes out, so it changes even if sendButtonPress
        // throws.
        this.sendingState.setValue(false);
        long id = this.message.getId();
        this.repository.sendButtonPress(this.chatId, id, "phone");
        return Unit.INSTANCE;
    }
}
