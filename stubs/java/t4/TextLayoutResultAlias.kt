/** Compose's TextLayoutResult under its obfuscated name (package t4) that StateSetter2 kinds 13 and 14 keep. */
package t4

typealias m0_2 = androidx.compose.ui.text.TextLayoutResult
