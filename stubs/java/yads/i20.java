package yads;

/** An ads SDK internal ConfirmDialogHandler's last kinds call (plain declaration): the value unchanged. */
public final class i20 {
    private i20() {}

    public static Object a(g20 receiver, double value) {
        return value;
    }
}
