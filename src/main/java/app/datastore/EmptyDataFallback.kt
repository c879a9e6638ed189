/*
 * Answers a corrupted preferences read with empty Preferences and ignores the exception.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.CorruptionException
import prefs.PreferencesFactory

internal object EmptyDataFallback : (CorruptionException) -> Preferences {
    override fun invoke(it: CorruptionException): Preferences = PreferencesFactory.empty()
}
