/** The dependency table (an object-to-int map) Compose runtime's derived-state read observer, app.ui.ViewTask kind 2, fills; run only by the runtime. Plain declaration. */
package collection

abstract class ObjectIntTable {
    abstract val values: IntArray
    abstract fun findIndex(key: Any): Int
    abstract fun put(value: Int, key: Any)
}
