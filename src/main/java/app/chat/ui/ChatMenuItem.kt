package app.chat.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppColors
import app.theme.TextStyles

/**
 * One item of the chat's dropdown menu (ChatMenuContent), in the compiled form it calls: [label]
 * with [icon]; a tap closes the menu ([menuState]) and runs [onClick].
 */
@Suppress("UNCHECKED_CAST")
fun ShowConfirmDialog(styles: AppColors, menuState: MutableState<*>, label: String, icon: ImageVector, onClick: Function0<*>, composer: Composer) {
    (chatMenuItemCall as ComposableLambda).invoke(arrayOf(styles, menuState, label, icon, onClick), composer, 0)
}

@Suppress("UNCHECKED_CAST")
private val chatMenuItemCall: @Composable (Array<Any?>) -> Unit = { a ->
    val styles = a[0] as AppColors
    DropdownMenuItem(
        text = { Text(a[2] as String, color = styles.textPrimary, style = TextStyles.bodyLarge) },
        onClick = {
            (a[1] as MutableState<Any?>).value = false
            (a[4] as Function0<*>).invoke()
        },
        leadingIcon = { Icon(a[3] as ImageVector, null, tint = styles.textSecondary) },
    )
}
