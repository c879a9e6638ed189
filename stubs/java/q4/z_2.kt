/** Compose SemanticsPropertyReceiver under the obfuscated name q4.z_2. */
package q4

typealias z_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
