/*
 * A no-argument action whose result depends on mode. Mode 0 reads and returns the Chat held in a
 * MutableState. Mode 1 sets a MutableState to true and returns Unit. Any other mode reads the
 * entry list held by an r2.g0_2 and groups those entries into a MutableScatterMap keyed by each
 * entry's int and optional object. The stateHolder field is cast differently per mode, so its type
 * must match the mode given to the constructor.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import dev.messenger.core.Chat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class ChatListAction implements Function0 {
    public final int mode;
    public final Object stateHolder;

    public ChatListAction(int mode, Object stateHolder) {
        this.mode = mode;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object stateHolder = this.stateHolder;
        switch (mode) {
            case 0:
                MutableState state = (MutableState) stateHolder;
                List emojis = ChatScreenKt.getEmojis();
                // The stored value is cast to Chat, so a state holding any other type fails here
                // with ClassCastException.
                return (Chat) state.getValue();
            case 1:
                MutableState state2 = (MutableState) stateHolder;
                List emojis2 = ChatScreenKt.getEmojis();
                state2.setValue(true);

                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                // groups the entries by key; a repeated key collects its entries into one list
                ArrayList entries = ((r2.g0_2) stateHolder).a;
                // The map is presized to the entry count, which is the largest number of distinct
                // keys possible.
                androidx.collection.MutableScatterMap map = new androidx.collection.MutableScatterMap(entries.size());
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    u2.e_2 entry = (u2.e_2) entries.get(i);

                    Object value = entry;
                    Object objectKey = entry.b;
                    int key = entry.a;
                    Object mapKey;
                    // An entry with a non-null object part is keyed by a JoinedKey of both parts.
                    // So entries (3, x) and (3, y) stay apart, while entries with a null object
                    // share the boxed int 3.
                    if (objectKey != null) {
                        mapKey = new androidx.compose.runtime.JoinedKey(key, entry.b);
                    } else {
                        mapKey = key;
                    }
                    // A negative result marks a key that is not yet present. Its complement ~index
                    // is the free slot that the absent branch below fills.
                    int index = map.findInsertIndex(mapKey);
                    boolean absent = index < 0;
                    Object existing = absent ? null : map.values[index];

                    // The first entry for a key is stored bare. The second replaces it with a
                    // two-slot MutableObjectList holding both entries, and later ones are
                    // appended. For example, three entries with key 7 end as one list [e1, e2,
                    // e3].
                    if (existing != null) {
                        if (existing instanceof androidx.collection.MutableObjectList) {
                            androidx.collection.MutableObjectList list = (androidx.collection.MutableObjectList) existing;
                            list.add(value);
                            value = list;
                        } else {
                            Object[] empty = j1.p0_2.a;

                            androidx.collection.MutableObjectList list = new androidx.collection.MutableObjectList(2);
                            list.add(existing);
                            list.add(value);
                            value = list;
                        }
                    }
                    // Keys and values are written straight into the map's backing arrays at the
                    // slot found above, not through put.
                    if (absent) {
                        int slot = ~index;
                        map.keys[slot] = mapKey;
                        map.values[slot] = value;
                    } else {
                        map.values[index] = value;
                    }
                }
                return new s2.a_2(map);
        }
    }
}
