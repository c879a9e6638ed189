package measure;

/** A boxed id, ConfirmDialogHandler kind 24's result (a library internal, plain declaration). */
public final class Id {
    public final long value;

    public Id(long value) {
        this.value = value;
    }
}
