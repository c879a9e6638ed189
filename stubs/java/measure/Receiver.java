package measure;

/** The receiver of ConfirmDialogHandler kind 24 (a library internal, plain declaration). */
public interface Receiver {
}
