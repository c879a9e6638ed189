package settings;

import state.IntValuePair;

/** A saveable holder of two int states, ConfirmDialogHandler kind 23's input (a library internal, plain declaration). */
public final class SettingsStore {
    public final IntValuePair prefs;

    public SettingsStore(IntValuePair prefs) {
        this.prefs = prefs;
    }
}
