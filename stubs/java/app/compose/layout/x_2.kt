/** Compose's ColumnScope under the obfuscated name NotificationSettingsCard's content takes (SectionCard's column). */
package app.compose.layout

import androidx.compose.foundation.layout.ColumnScope

typealias x_2 = androidx.compose.foundation.layout.ColumnScope
