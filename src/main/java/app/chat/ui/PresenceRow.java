/*
 * Lazy list item renderer for a list of users. Compose calls invoke with the item scope, index,
 * composer and change flags, and it renders users[index] with its @handle and online flag through
 * FeedActions.renderUserItem. Online status comes from the presences state map, keyed by user id.
 * The click action is a UserProfileAction built from the scope, view model, user, callback and the
 * two states. It is remembered in the composer and rebuilt only when one of those inputs changes.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.media.MainViewModel;
import dev.messenger.core.ServerFrame;
import dev.messenger.core.User;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PresenceRow implements kotlin.jvm.functions.Function4 {
    public final ArrayList users;
    public final MainViewModel viewModel;
    public final CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Function1 callback;
    public final State presences;

    public PresenceRow(ArrayList users, MainViewModel viewModel, CoroutineScope scope, MutableState firstState, MutableState secondState, Function1 callback, State presences) {
        this.users = users;
        this.viewModel = viewModel;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.callback = callback;
        this.presences = presences;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // If the caller has not already reported the item scope's status (both bits of 6 clear),
        // it is compared here: 4 marks it changed, 2 unchanged, and the result is OR-ed over
        // changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same for the index in bits 0x30: 32 means changed, 16 unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 0x93 masks bits 128, 16, 2 and 1, and 146 is 128|16|2. The row counts as skippable only
        // when both scope and index report unchanged (2 and 16), bit 128 is set and bit 1 is
        // clear. For example, an index that changed sets 32 instead of 16, so the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            User user = (User) this.users.get(index);
            composer.startReplaceGroup(-138930039);
            String username = user.getUsername();
            // A null username gives a null handle, not "@null".
            String handle = username != null ? "@".concat(username) : null;
            ServerFrame.Presence presence = (ServerFrame.Presence) ((Map) this.presences.getValue()).get(user.getId());
            // A user with no entry in the presence map is treated as offline.
            boolean online = presence != null && presence.getOnline();
            // Using | rather than || makes every changed and changedInstance comparison run on
            // each pass, even after an earlier one has already reported a change.
            boolean inputsChanged = composer.changedInstance(this.scope) | composer.changedInstance(this.viewModel) | composer.changedInstance(user);
            MutableState firstState = this.firstState;
            boolean statesChanged = inputsChanged | composer.changed(firstState);
            MutableState secondState = this.secondState;
            boolean anyChanged = statesChanged | composer.changed(secondState) | composer.changed(this.callback);
            Object remembered = composer.rememberedValue();
            // A new UserProfileAction is built when any input changed or the remembered slot
            // equals r2.k.a; otherwise the stored action is reused as the click handler.
            if (anyChanged || remembered == r2.k.a) {
                MainViewModel viewModel = this.viewModel;
                Function1 callback = this.callback;
                CoroutineScope scope = this.scope;
                UserProfileAction action = new UserProfileAction(scope, viewModel, user, callback, firstState, secondState);
                composer.updateRememberedValue(action);
                remembered = action;
            }
            Function0 onClick = (Function0) remembered;
            FeedActions.renderUserItem(this.viewModel, user, handle, online, null, onClick, composer, 8);
            composer.endReplaceGroup();
        } else {
            // When the row is skippable, skipToGroupEnd keeps the previously composed content for
            // this item.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
