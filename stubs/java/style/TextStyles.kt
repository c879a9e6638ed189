/** compose-ui-text's paragraph style value classes under the made-up package style (LineHeightAlignment, -Trim and -Mode are LineHeightStyle's nested types, Linearity TextMotion's). */
package style

import androidx.compose.ui.text.style.LineHeightStyle as ComposeLineHeightStyle

typealias Hyphens = androidx.compose.ui.text.style.Hyphens
typealias LineBreak = androidx.compose.ui.text.style.LineBreak
typealias LineHeightStyle = ComposeLineHeightStyle
typealias LineHeightAlignment = ComposeLineHeightStyle.Alignment
typealias LineHeightTrim = ComposeLineHeightStyle.Trim
typealias LineHeightMode = ComposeLineHeightStyle.Mode
typealias TextDirection = androidx.compose.ui.text.style.TextDirection
typealias TextMotion = androidx.compose.ui.text.style.TextMotion
