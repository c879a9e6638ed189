/** Compose ui's ModifierNodeElement under the made-up package app.compose.ui.node. */
package app.compose.ui.node

typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>
