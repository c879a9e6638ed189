/*
 * Field-less Destination singleton at depth 1 whose toString gives NewChannel and whose hash is a
 * fixed constant.
 */
package app.chat.ui;

public final class NewChannelItem implements Destination {
    public static final NewChannelItem INSTANCE = new NewChannelItem();

    @Override
    public final int getDepth() {
        return 1;
    }

    @Override
    public final String toString() {
        return "NewChannel";
    }

    @Override
    public final int hashCode() {
        return 971698636;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality checks only the type, since there are no fields: any NewChannelItem equals
        // INSTANCE.
        if (!(obj instanceof NewChannelItem)) {
            return false;
        }
        return true;
    }
}
