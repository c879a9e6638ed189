/** Compose LazyGridState under the obfuscated name x1.u_2. */
package x1

typealias u_2 = androidx.compose.foundation.lazy.grid.LazyGridState
