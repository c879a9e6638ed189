/** compose-ui's Modifier under the made-up package modifier. */
package modifier

typealias Modifier = androidx.compose.ui.Modifier

/** The empty Modifier a chain starts from (the companion itself). */
val androidx.compose.ui.Modifier.Companion.empty: androidx.compose.ui.Modifier get() = this
