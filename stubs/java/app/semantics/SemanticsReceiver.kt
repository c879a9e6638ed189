/** Compose's semantics receiver under the name the merged semantics bodies (RichTextAction) import. */
package app.semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
