/*
 * No-argument action that forwards a coroutine scope, the view model, five Compose states and a
 * Boolean to AuthScreenKt.startAuthFlow and returns Unit. It keeps no state of its own, so
 * repeated invokes call startAuthFlow again with the same objects.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleStatesAction implements Function0 {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MainViewModel repository;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public ToggleStatesAction(CoroutineScope scope, MainViewModel repository,
                       MutableState firstState, MutableState secondState,
                       MutableState thirdState, MutableState fourthState,
                       MutableState fifthState, boolean enabled) {
        this.enabled = enabled;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.repository = repository;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke() {
        // The field order differs from the constructor, but the call passes them in the
        // constructor's order: scope, repository, the five states, then the flag.
        AuthScreenKt.startAuthFlow(this.scope, this.repository, this.firstState, this.secondState,
                this.thirdState, this.fourthState, this.fifthState, this.enabled);
        return Unit.INSTANCE;
    }
}
