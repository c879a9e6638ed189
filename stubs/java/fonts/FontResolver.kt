/** Compose's FontFamily.Resolver under the made-up name fonts.FontResolver. */
package fonts

typealias FontResolver = androidx.compose.ui.text.font.FontFamily.Resolver
