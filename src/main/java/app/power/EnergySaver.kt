package app.power

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BatterySaver
import androidx.compose.ui.graphics.vector.ImageVector

/** The power-saving icon ChatSettingsContent names here; the app's own art is missing, so Material's icon of the same meaning stands in. */
object EnergySaver {
    fun getPowerSaveIcon(): ImageVector = Icons.Outlined.BatterySaver
}
