/*
 * Orders messages, users or map entries depending on a variant fixed at construction. It is a raw
 * Comparator, so callers must sort only the element type the variant expects, or the casts throw
 * ClassCastException.
 */
package app.chat.ui;

import dev.messenger.core.Message;
import dev.messenger.core.User;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class MessageComparator implements Comparator {
    public final int variant;

    /**
     * 0 sorts messages and 2 sorts map entries whose values are lists. 1 and every other value
     * sort users.
     */
    public MessageComparator(int i) {
        this.variant = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compareTo;
        switch (this.variant) {
            case 0:
                // Descending order
                compareTo = Long.valueOf(((Message) obj2).getCreatedAt()).compareTo(Long.valueOf(((Message) obj).getCreatedAt()));
                break;
            case 1:
                // User names are compared through ij.d_2.i; variant 1 and the default branch
                // behave the same.
                compareTo = ij.d_2.i(((User) obj).getName(), ((User) obj2).getName());
                break;
            case 2:
                // Larger groups first
                compareTo = Integer.valueOf(((List) ((Map.Entry) obj2).getValue()).size()).compareTo(Integer.valueOf(((List) ((Map.Entry) obj).getValue()).size()));
                break;
            default:
                compareTo = ij.d_2.i(((User) obj).getName(), ((User) obj2).getName());
                break;
        }
        return compareTo;
    }
}
