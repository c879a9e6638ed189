/*
 * Looks up users by id in a State holding a map. Kind 0 returns the user's name, or null when the
 * id is absent. Any other kind returns the User itself, or null when absent. The argument must be
 * a Number; it is converted to long before the lookup.
 */
package app.chat.ui;

import androidx.compose.runtime.State;

import dev.messenger.core.User;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class UserLookup implements Function1 {
    public final int kind;
    public final State users;

    public UserLookup(State users, int kind) {
        this.kind = kind;
        this.users = users;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        State users = this.users;
        switch (kind) {
            case 0:
                {
                    // The long is boxed to Long for Map.get, so ids match only if the map's keys
                    // are Longs; Integer keys would never be found.
                    long id = ((Number) obj).longValue();
                    List items = ChatScreenKt.getItems();
                    User user = (User) ((Map) users.getValue()).get(id);
                    return user != null ? user.getName() : null;
                }
            default:
                {
                    long id = ((Number) obj).longValue();
                    List items = ChatScreenKt.getItems();
                    return (User) ((Map) users.getValue()).get(id);
                }
        }
    }
}
