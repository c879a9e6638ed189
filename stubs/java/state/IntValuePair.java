package state;

/** Two int states, first and second, as ConfirmDialogHandler's saver kinds read them (library internals, plain declaration). */
public final class IntValuePair {
    public final IntValue first;
    public final IntValue second;

    public IntValuePair(IntValue first, IntValue second) {
        this.first = first;
        this.second = second;
    }
}
