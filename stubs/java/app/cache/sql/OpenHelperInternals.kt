/**
 * Stand-in: androidx.sqlite's framework open-helper internals (the lazy helper DispatchingSupplier
 * kind 10 builds); the library builds its own, so these are plain declarations.
 */
package app.cache.sql

import android.content.Context
import app.core3.DelegatingCallback

class DbSpec(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any?,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val writeAheadLoggingEnabled: Boolean,
)

@Suppress("UNUSED_PARAMETER")
class Helper(context: Context, name: String?, dbRef: DelegatingCallback, callback: Any?) {
    fun setWriteAheadLoggingEnabled(enabled: Boolean) = Unit
}
