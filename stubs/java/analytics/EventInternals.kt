/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package analytics

import android.database.sqlite.SQLiteDatabase

/** The app version the SDK's event batches carry. */
data class AppVersion(val name: String)

/** The SDK's event database helper. */
interface EventDatabaseHelper {
    val writableDatabase: SQLiteDatabase
}

/** One queued analytics task. */
interface EventTask {
    fun execute()
}
