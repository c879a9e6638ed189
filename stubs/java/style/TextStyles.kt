/** compose-ui-text's paragraph style value classes under the made-up package style (LineHeightAlignment, -Trim and -Mode are LineHeightStyle's nested types, Linearity TextMotion's). */
package style

import androidx.compose.ui.text.style.LineHeightStyle as ComposeLineHeightStyle

typealias LineHeightStyle = ComposeLineHeightStyle
typealias LineHeightAlignment = ComposeLineHeightStyle.Alignment
typealias LineHeightTrim = ComposeLineHeightStyle.Trim
typealias LineHeightMode = ComposeLineHeightStyle.Mode
