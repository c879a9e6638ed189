/*
 * Starts a BackgroundTask in the given coroutine scope. The task gets the view model, the user, a
 * callback and the name and loading states.
 */
package app.chat.ui;

import dev.messenger.core.User;

import androidx.compose.runtime.MutableState;
import app.media.MainViewModel;
import app.messenger.tasks.BackgroundTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserProfileAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MainViewModel chatState;
    public final User user;
    public final Function1 inputState;
    public final MutableState nameState;
    public final MutableState loadingState;

    public UserProfileAction(kotlinx.coroutines.CoroutineScope scope, MainViewModel chatState, User user, Function1 inputState, MutableState nameState, MutableState loadingState) {
        this.scope = scope;
        this.chatState = chatState;
        this.user = user;
        this.inputState = inputState;
        this.nameState = nameState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // The task runs asynchronously and invoke returns Unit at once, so results reach the
        // screen only through the passed states and callback.
        ii.d0_2.w(this.scope, null, null, new BackgroundTask(this.chatState, this.user, this.inputState, this.nameState, this.loadingState, null, 9), 3);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
