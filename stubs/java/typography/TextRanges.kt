/** Compose UI text's TextRange.Zero under the made-up name typography.TextRanges.origin. */
package typography

object TextRanges {
    val origin = androidx.compose.ui.text.TextRange.Zero
}
