package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.level.ActionButton

/** The app's filled accent button (app.level's ActionButton) under the name the phone card uses. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: ImageVector? = null,
) = ActionButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled, isLoading = loading, icon = icon)
