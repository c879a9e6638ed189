package state;

/** An int state as the saver kinds of ConfirmDialogHandler read it (library internals, plain declaration). */
public final class IntValue {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
