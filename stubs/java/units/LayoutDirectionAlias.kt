/** Compose's LayoutDirection under the made-up name units.LayoutDirection. */
package units

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
