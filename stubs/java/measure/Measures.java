package measure;

import state.IntValuePair;

/** A saveable holder of two int states, ConfirmDialogHandler kind 25's input (a library internal, plain declaration). */
public final class Measures {
    public final IntValuePair data;

    public Measures(IntValuePair data) {
        this.data = data;
    }
}
