/** Compose's ColumnScope under the obfuscated name NotificationSettingsCard's content takes (SectionCard's column). */
package app.compose.layout

typealias x_2 = androidx.compose.foundation.layout.ColumnScope
