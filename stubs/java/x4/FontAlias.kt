/** Compose FontFamily.Resolver and FontFamily under the obfuscated names (package x4). */
package x4

typealias h_2 = androidx.compose.ui.text.font.FontFamily.Resolver

typealias i_2 = androidx.compose.ui.text.font.FontFamily

/** The family of a scenario's variable chips ("{имя}"), taken as Monospace. */
val androidx.compose.ui.text.font.FontFamily.Companion.e: androidx.compose.ui.text.font.FontFamily
    get() = androidx.compose.ui.text.font.FontFamily.Monospace
