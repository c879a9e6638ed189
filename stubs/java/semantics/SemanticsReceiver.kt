/** Compose's semantics receiver under the name SyncedAtBinder imports. */
package semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
