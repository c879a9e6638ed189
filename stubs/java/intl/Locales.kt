/** compose-ui-text's Locale and LocaleList under the made-up package intl. */
package intl

typealias Locale = androidx.compose.ui.text.intl.Locale
typealias LocaleList = androidx.compose.ui.text.intl.LocaleList
