/*
 * A singleton navigation destination for the wallet screen at depth 5. Its equality and hash
 * depend only on type.
 */
package app.chat.ui;

public final class WalletDestination implements Destination {

    public static final WalletDestination INSTANCE = new WalletDestination();

    @Override
    public final int getDepth() {
        return 5;
    }

    @Override
    public final int hashCode() {
        // Every WalletDestination compares equal, so a single fixed hash code stays consistent
        // with equals.
        return -293364990;
    }

    @Override
    public final String toString() {
        return "Wallet";
    }

    @Override
    public final boolean equals(Object o) {
        // Any other WalletDestination instance counts as equal, not only INSTANCE.
        if (this != o) {
            return o instanceof WalletDestination;
        }
        return true;
    }
}
