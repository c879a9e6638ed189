/** Stand-in: a library/SDK internal reached only by app.util3.DispatchingSupplier kinds the real library never runs here; only the called members. */
package app.cache.sql

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The framework SQLite open helper's configuration, as its lazy delegate reads it. */
class DbSpec(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean,
    val writeAheadLoggingEnabled: Boolean,
)

/** The framework helper's SQLiteOpenHelper (internal in the library). */
class Helper(val context: Context, val name: String?, val dbRef: Any?, val callback: SupportSQLiteOpenHelper.Callback) {
    private var writeAheadLogging = false

    fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        writeAheadLogging = enabled
    }
}
