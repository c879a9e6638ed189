/*
 * Field-less Destination singleton at depth 1 whose toString gives NewGroup and whose hash is a
 * fixed constant.
 */
package app.chat.ui;

public final class NewGroupItem implements Destination {
    public static final NewGroupItem INSTANCE = new NewGroupItem();

    @Override
    public final int getDepth() {
        return 1;
    }

    @Override
    public final int hashCode() {
        return -1720120952;
    }

    @Override
    public final String toString() {
        return "NewGroup";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields to compare, any NewGroupItem counts as equal, which keeps equals in line
        // with the fixed hash.
        if (!(obj instanceof NewGroupItem)) {
            return false;
        }
        return true;
    }
}
