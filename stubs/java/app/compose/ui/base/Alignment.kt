/** Compose's Alignment under the made-up name app.compose.ui.base.Alignment. */
package app.compose.ui.base

typealias Alignment = androidx.compose.ui.Alignment
