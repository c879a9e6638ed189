/*
 * Singleton keyed state with key unread and display name Unread; any UnreadState equals any other,
 * and hashCode is a fixed constant so equal instances hash alike.
 */
package app.chat.ui;

public final class UnreadState implements KeyedState {
    public static final UnreadState INSTANCE = new UnreadState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnreadState)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return "unread";
    }

    @Override
    public final int hashCode() {
        return 261923825;
    }

    @Override
    public final String toString() {
        return "Unread";
    }
}
