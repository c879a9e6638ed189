/*
 * Flips a shared boolean state and passes a new task object, together with the scope, to d0_2.w.
 * The two constructors differ only in the order of their last two parameters, and the constructor
 * chosen fixes the kind. Kind 0 clears the flag and always builds a BackgroundTask. Kind 1 builds
 * a StateLoadCoroutine only while the flag is false.
 */
package app.chat.ui;

import ii.d0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.media.MainViewModel;
import androidx.compose.runtime.MutableState;
import app.messenger.tasks.BackgroundTask;

public final class FlagToggleRunnable implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState flag;
    public final MainViewModel repository;
    public final MutableState state;

    public FlagToggleRunnable(CoroutineScope scope, MutableState flag, MutableState state, MainViewModel repository) {
        this.kind = 0;
        this.scope = scope;
        this.flag = flag;
        this.state = state;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.FALSE;
                this.flag.setValue(bool);
                BackgroundTask backgroundTask = new BackgroundTask(this.state, this.repository, null, 11);
                d0_2.w(this.scope, null, null, backgroundTask, 3);
                return Unit.INSTANCE;
            default:
                MutableState flag = this.flag;
                // The flag is set to true before the task is passed on, so further calls made
                // while it stays true do nothing and create no second StateLoadCoroutine.
                if (!((Boolean) flag.getValue()).booleanValue()) {
                    flag.setValue(Boolean.TRUE);
                    StateLoadCoroutine stateLoadCoroutine = new StateLoadCoroutine(this.repository, flag, this.state, null);
                    d0_2.w(this.scope, null, null, stateLoadCoroutine, 3);
                }
                return Unit.INSTANCE;
        }
    }

    public FlagToggleRunnable(CoroutineScope scope, MutableState flag, MainViewModel repository, MutableState state) {
        this.kind = 1;
        this.scope = scope;
        this.flag = flag;
        this.repository = repository;
        this.state = state;
    }
}
