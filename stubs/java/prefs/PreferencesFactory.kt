/** DataStore's PreferencesFactory under the made-up name prefs.PreferencesFactory: empty() is emptyPreferences(). */
package prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

object PreferencesFactory {
    @JvmStatic fun empty(): Preferences = emptyPreferences()
}
