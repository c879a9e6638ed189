/** DataStore's preferencesDataStore delegate under the made-up name delegates.AvatarImage.storeDelegate. */
package delegates

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

object AvatarImage {
    /** The preferences store kept in the file [name], replaced through [corruptionHandler] when unreadable. */
    fun storeDelegate(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    ): ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name, corruptionHandler)
}
