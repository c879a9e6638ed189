/** compose-ui's Modifier under the made-up package modifier. */
package modifier

typealias Modifier = androidx.compose.ui.Modifier
