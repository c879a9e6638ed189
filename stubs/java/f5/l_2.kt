/**
 * Compose's IntSize box under the obfuscated name f5.l_2: [a] is its packed value, and b its
 * equals-impl0 (two values are equal when their packed forms are), as a popup's position cache
 * compares them (app.ui.menu.LookupCache).
 */
package f5

class l_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun b(first: Any?, second: Any?): Boolean = first == second
    }
}
