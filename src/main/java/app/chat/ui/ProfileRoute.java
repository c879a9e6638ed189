/*
 * Defines a singleton navigation destination at depth 1 whose toString is Profile. Every
 * ProfileRoute compares equal and returns one fixed hash code.
 */
package app.chat.ui;

public final class ProfileRoute implements Destination {
    public static final ProfileRoute INSTANCE = new ProfileRoute();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileRoute)) return false;
        return true;
    }

    @Override
    public final int getDepth() {
        return 1;
    }

    @Override
    public final int hashCode() {
        return -1932647488;
    }

    @Override
    public final String toString() {
        return "Profile";
    }
}
