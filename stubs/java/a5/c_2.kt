/** compose-ui-text's LocaleList under the obfuscated name a5.c_2. */
package a5

typealias c_2 = androidx.compose.ui.text.intl.LocaleList
