/** An SDK's old preferences store that is migrated to JSON (PreferencesStore); a plain declaration with the members PreferencesStore implements. */
package app.datastore

import android.content.Context
import app.messenger.tasks.BackgroundTask

internal interface DataStoreSource {
    /** The old store's content as JSON, or null when there is none. */
    suspend fun migrate(context: Context): Result<String?>

    /** Whether the old store's file is there. */
    fun getFile(context: Context, task: BackgroundTask): Boolean
}
