package images;

/** The id source of ConfirmDialogHandler kind 24 (a library internal, plain declaration): the id of slot n is n. */
public final class StickerImage {
    private StickerImage() {}

    public static long idFor(int slot) {
        return slot;
    }
}
