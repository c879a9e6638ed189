/**
 * compose-ui-text's typeface dirty-tracker list under the made-up name fonttracking.TypefaceTracker:
 * it keeps a typeface result that may still change ([result], a State) reachable, chained to the
 * tracker before it, and reads the current typeface from it.
 */
package fonttracking

import androidx.compose.runtime.State

class TypefaceTracker(private val result: Any, val next: TypefaceTracker?) {
    val typeface: Any? get() = (result as State<*>).value
}
