/*
 * Callback that applies one fixed write to a shared MutableState, chosen by kind. It either clears
 * the state to null, sets a boolean or a section string directly, or passes a boolean to one of
 * four SettingsScreenKt setters. Several kinds repeat the same write, and any kind above 28 clears
 * the state to null.
 */
package app.chat.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ValueSetterAction implements Function0 {
    public final MutableState state;
    public final int kind;
    public ValueSetterAction(MutableState state, int kind) { this.kind = kind; this.state = state; }
    @Override
    public Object invoke() {
        switch (kind) {
            // Kinds 0, 9, 13, 14, 15, 17, 23 and 24, as well as the default, all clear the state
            // to null.
            case 0: { state.setValue(null); break; }
            // Setter kinds pair with fixed values: privacy false (1) or true (4, 10),
            // notifications false (3) or true (8), power save true (5, 11) or false (18), and
            // storage false (7) or true (12).
            case 1: { SettingsScreenKt.setPrivacyEnabled(state, false); break; }
            // Direct boolean writes: false for kinds 2, 26 and 28, and true for kinds 6, 22, 25
            // and 27.
            case 2: { state.setValue(false); break; }
            case 3: { SettingsScreenKt.setNotificationsEnabled(state, false); break; }
            case 4: { SettingsScreenKt.setPrivacyEnabled(state, true); break; }
            case 5: { SettingsScreenKt.setPowerSaveEnabled(state, true); break; }
            case 6: { state.setValue(true); break; }
            case 7: { SettingsScreenKt.setStorageEnabled(state, false); break; }
            case 8: { SettingsScreenKt.setNotificationsEnabled(state, true); break; }
            case 9: { state.setValue(null); break; }
            case 10: { SettingsScreenKt.setPrivacyEnabled(state, true); break; }
            case 11: { SettingsScreenKt.setPowerSaveEnabled(state, true); break; }
            case 12: { SettingsScreenKt.setStorageEnabled(state, true); break; }
            case 13: { state.setValue(null); break; }
            case 14: { state.setValue(null); break; }
            case 15: { state.setValue(null); break; }
            // Kinds 16 and 19 to 21 store a string key, so the state passed with these kinds must
            // accept a String.
            case 16: { state.setValue("privacy"); break; }
            case 17: { state.setValue(null); break; }
            case 18: { SettingsScreenKt.setPowerSaveEnabled(state, false); break; }
            case 19: { state.setValue("appearance"); break; }
            case 20: { state.setValue("profile"); break; }
            case 21: { state.setValue("devices"); break; }
            case 22: { state.setValue(true); break; }
            case 23: { state.setValue(null); break; }
            case 24: { state.setValue(null); break; }
            case 25: { state.setValue(true); break; }
            case 26: { state.setValue(false); break; }
            case 27: { state.setValue(true); break; }
            case 28: { state.setValue(false); break; }
            default: { state.setValue(null); }
        }
        return Unit.INSTANCE;
    }
}
