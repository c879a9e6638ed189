/** Compose's commit-text edit command under the name PaymentActionAdapter imports. */
package editing

typealias CommitText = androidx.compose.ui.text.input.CommitTextCommand
