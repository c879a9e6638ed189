/*
 * Bundles the Context, nullable database name, SupportSQLiteOpenHelper callback and read-only flag
 * used to open a database.
 */
package app.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback

internal class DatabaseConfig(
    internal val context: Context, 
    internal val name: String?, 
    internal val callback: Callback, 
    internal val readOnly: Boolean
)
