package state;

/** Saveable's SaverScope under the made-up name state.Scope (the receiver of ConfirmDialogHandler's saver kinds, library internals nothing runs). */
public interface Scope extends androidx.compose.runtime.saveable.SaverScope {
}
