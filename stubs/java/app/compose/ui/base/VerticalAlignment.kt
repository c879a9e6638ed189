/** Compose's Alignment.Vertical under the made-up name app.compose.ui.base.VerticalAlignment. */
package app.compose.ui.base

typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical
