package yads;

/** An ads SDK internal ConfirmDialogHandler kinds 28 and up receive (plain declaration). */
public interface g20 {
}
