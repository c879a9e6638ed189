package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.captionStyle
import app.theme.pressClickable

/** The composables the first commit's Java restarts call on `BaseFragment` (a file facade of app.chat.ui that is missing). */
object BaseFragment {
    /**
     * One tab: [icon] over [label], in the accent colour while [selected] (MediaPickAction kind 0 redraws it); a tap on a
     * tab not selected runs [onClick].
     */
    @JvmStatic
    @Composable
    fun TabItem(icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        val tint = if (selected) colors.accent else colors.inactive
        Column(
            Modifier.heightIn(min = 52.dp).semantics { this.selected = selected }
                .pressClickable(scale = 0.92f, enabled = !selected, onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(icon, null, Modifier.size(24.dp), tint = tint)
            Text(label, color = tint, style = captionStyle)
        }
    }
}
