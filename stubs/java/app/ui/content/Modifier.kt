/** Compose UI's Modifier under the made-up package app.ui.content. */
package app.ui.content

typealias Modifier = androidx.compose.ui.Modifier
