package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.sync.SyncRecord
import prefs.PreferencesFactory

/**
 * Ignores the record and always returns empty preferences.
 */
internal object EmptyDataFallback : (SyncRecord) -> Preferences {
    override fun invoke(it: SyncRecord): Preferences = PreferencesFactory.empty()
}
