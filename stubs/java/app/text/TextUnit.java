package app.text;

/** A packed value boxed for saving, as ConfirmDialogHandler kind 27 makes it (a library internal, plain declaration). */
public final class TextUnit {
    public final long packed;

    public TextUnit(long packed) {
        this.packed = packed;
    }
}
