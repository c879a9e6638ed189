/**
 * Compose LazyGridState under the obfuscated name (package x1). Its scroll position [d] is
 * internal (no public counterpart); ConfirmAction's kind 19, which only the library's own grid
 * item provider builds, reads its nearest-range state `f`.
 */
package x1

typealias u_2 = androidx.compose.foundation.lazy.grid.LazyGridState

val u_2.d: GridScrollPosition get() = throw UnsupportedOperationException("Compose lazy grid internal")

/** LazyGridState's internal scroll position, with only the nearest-range state [f]. */
class GridScrollPosition(val f: androidx.compose.runtime.State<IntRange>)
