/*
 * Singleton destination named Appearance at depth 1; every AppearanceLevel equals every other, and
 * hashCode returns a fixed constant so that equal instances hash alike.
 */
package app.chat.ui;

public final class AppearanceLevel implements Destination {
    public static final AppearanceLevel INSTANCE = new AppearanceLevel();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppearanceLevel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDepth() {
        return 1;
    }

    @Override
    public final int hashCode() {
        return 1434736365;
    }

    @Override
    public final String toString() {
        return "Appearance";
    }
}
