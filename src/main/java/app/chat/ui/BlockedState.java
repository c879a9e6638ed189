/*
 * Singleton destination named Blocked at depth 2; equals accepts any BlockedState, and hashCode is
 * a fixed constant, so equal instances hash alike.
 */
package app.chat.ui;

public final class BlockedState implements Destination {
    public static final BlockedState INSTANCE = new BlockedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDepth() {
        return 2;
    }

    @Override
    public final int hashCode() {
        return -1644659709;
    }

    @Override
    public final String toString() {
        return "Blocked";
    }
}
