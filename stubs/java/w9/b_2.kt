/**
 * androidx.sqlite's FrameworkSQLiteDatabase internals under the obfuscated name w9.b_2 (the library
 * keeps them private): [e] is its lazily looked-up hidden SQLiteDatabase.getThreadSession, whose
 * lookup is the first commit's SupplierSwitch kind 8 and which its beginTransaction lookup (kind 9)
 * reads.
 */
package w9

import app.chat.ui.SupplierSwitch
import java.lang.reflect.Method

object b_2 {
    @JvmField val e: Lazy<Method?> = lazy(LazyThreadSafetyMode.NONE) { SupplierSwitch(8).invoke() as Method? }
}
