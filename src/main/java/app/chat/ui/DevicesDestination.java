/*
 * A singleton Destination at depth 1, printed as Devices.
 */
package app.chat.ui;

public final class DevicesDestination implements Destination {
    public static final DevicesDestination INSTANCE = new DevicesDestination();

    public DevicesDestination() {
    }

    @Override
    public final int getDepth() {
        return 1;
    }

    @Override
    public final String toString() {
        return "Devices";
    }

    @Override
    public final int hashCode() {
        return -63420684;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type alone, so every DevicesDestination equals INSTANCE and shares the
        // one fixed hash code.
        if (!(obj instanceof DevicesDestination)) {
            return false;
        }
        return true;
    }
}
