/*
 * Singleton keyed state with key typing and display name Typing; any TypingState equals any other,
 * and hashCode is a fixed constant to stay consistent with that equality.
 */
package app.chat.ui;

public final class TypingState implements KeyedState {
    public static final TypingState INSTANCE = new TypingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return "typing";
    }

    @Override
    public final int hashCode() {
        return 243398073;
    }

    @Override
    public final String toString() {
        return "Typing";
    }
}
