/** Compose FontFamily.Resolver under the obfuscated name (package x4). */
package x4

typealias h_2 = androidx.compose.ui.text.font.FontFamily.Resolver
