/** Compose's BringIntoViewModifierNode (internal to Compose UI) under the obfuscated name n4.a_2: C0 brings the child's bounds into view. */
package n4

import androidx.compose.ui.layout.LayoutCoordinates

interface a_2 {
    suspend fun C0(childCoordinates: LayoutCoordinates, boundsProvider: () -> Any?)
}
