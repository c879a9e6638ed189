/*
 * Action that flips one user's membership in a list of selected user ids. If selected was true
 * when the action was built, the id is removed; otherwise it is added. selected is fixed at
 * construction, and add does not check for an existing id, so two calls with selected false put
 * the id in twice.
 */
package app.chat.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import dev.messenger.core.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleUserSelection implements Function0 {
    public final boolean selected;
    public final SnapshotStateList selection;
    public final User user;

    public ToggleUserSelection(User user, SnapshotStateList selection, boolean selected) {
        this.selected = selected;
        this.selection = selection;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        if (this.selected) {
            // remove receives a boxed Long, so it removes the first element equal to that id
            // rather than an element at an index.
            this.selection.remove(Long.valueOf(this.user.getId()));
        } else {
            this.selection.add(Long.valueOf(this.user.getId()));
        }
        return Unit.INSTANCE;
    }
}
