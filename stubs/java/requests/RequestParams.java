package requests;

/** A key and a packed value, ConfirmDialogHandler kind 27's input (a library internal, plain declaration). */
public final class RequestParams {
    public final Object key;
    public final long value;

    public RequestParams(Object key, long value) {
        this.key = key;
        this.value = value;
    }
}
