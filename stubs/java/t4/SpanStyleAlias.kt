/** Compose text's SpanStyle under the obfuscated name app.ui.SwitchFunction kind 9 builds (the empty style a link falls back to). */
package t4

typealias h0_2 = androidx.compose.ui.text.SpanStyle
