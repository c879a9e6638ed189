package yads;

/** An ads SDK internal ConfirmDialogHandler's last kinds call (plain declaration): the value unchanged. */
public final class l20 {
    private l20() {}

    public static Object a(g20 receiver, double value) {
        return value;
    }
}
