/**
 * SQLDelight's transacter internals under the obfuscated names app.core.PlayerBase's transacter
 * kinds use: h_2 a transaction (b post-commit hooks, c rollback hooks, d registered queries, e
 * pending keys, f successful, g children successful, h the enclosing one, a ends it), whose fields
 * are internal there (a plain declaration); the driver's transaction slot (d) and database (n) are
 * private to its implementation; o is notifyListeners.
 */
package bb

import app.cash.sqldelight.db.SqlDriver

class h_2(@JvmField val driver: SqlDriver, @JvmField val h: h_2?) {
    @JvmField val b: MutableList<Any?> = ArrayList()
    @JvmField val c: MutableList<Any?> = ArrayList()
    @JvmField val d: MutableSet<Int> = LinkedHashSet()
    @JvmField val e: MutableSet<String> = LinkedHashSet()
    @JvmField var f: Boolean = false
    @JvmField var g: Boolean = true

    fun a() {
        throw UnsupportedOperationException("SQLDelight driver internal")
    }
}

val SqlDriver.d: ThreadLocal<Any?> get() = throw UnsupportedOperationException("SQLDelight driver internal")

/** n (the driver's database) is declared in SqlDriver.kt. */
fun v9.SqlDatabase.B() = beginTransactionNonExclusive()

fun SqlDriver.o(vararg queryKeys: String) = notifyListeners(*queryKeys)
