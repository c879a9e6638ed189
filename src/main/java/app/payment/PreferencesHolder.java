/*
 * Holds one SharedPreferences instance, set once at construction and exposed publicly.
 */
package app.payment;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
