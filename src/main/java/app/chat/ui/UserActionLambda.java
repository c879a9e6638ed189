/*
 * Renders one user entry through BoostSection.renderUserItem. It passes the captured view model,
 * user, name, enabled flag, Modifier and dismiss callback, followed by the composer. The changed
 * value is r2.f_2.J applied to the constant 9, not to any captured flags, so every call passes the
 * same number.
 */
package app.chat.ui;

import app.media.MainViewModel;

import dev.messenger.core.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserActionLambda implements Function2 {
    public final MainViewModel state;
    public final User user;
    public final String name;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier sheetState;
    public final Function0 onDismiss;

    public UserActionLambda(MainViewModel state, User user, String name, boolean enabled,
                            androidx.compose.ui.Modifier sheetState, Function0 onDismiss, int unused) {
        this.state = state;
        this.user = user;
        this.name = name;
        this.enabled = enabled;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).getClass();
        int changed = r2.f_2.J(9);
        BoostSection.renderUserItem(this.state, this.user, this.name, this.enabled, this.sheetState, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
