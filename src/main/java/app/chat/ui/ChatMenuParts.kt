package app.chat.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppColors

/**
 * A row of ChatMenuContent's menu, called as the decompiled code calls it (composer last): like
 * ChatMenuItem it closes the menu ([menuState]) before it acts.
 */
@Suppress("UNCHECKED_CAST")
fun ShowConfirmDialog(styles: AppColors, menuState: MutableState<Any?>, text: String, icon: ImageVector, onClick: Function0<*>, composer: Composer) {
    val row: @Composable () -> Unit = {
        DropdownMenuItem(
            text = { Text(text, color = styles.textPrimary) },
            onClick = {
                menuState.value = false
                onClick()
            },
            leadingIcon = { Icon(icon, contentDescription = null, tint = styles.textPrimary) }
        )
    }
    (row as (Composer, Int) -> Unit)(composer, 0)
}
