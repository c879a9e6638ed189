/** Compose UI's Alignment and Modifier under the made-up package `ui`. */
package ui

typealias Alignment = androidx.compose.ui.Alignment

typealias Modifier = androidx.compose.ui.Modifier
