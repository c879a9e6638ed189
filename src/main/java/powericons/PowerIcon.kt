package powericons

import androidx.compose.ui.graphics.vector.ImageVector

/** The power-saving row's icon: the one [app.power.EnergySaver] gives. */
object PowerIcon {
    fun get(): ImageVector = app.power.EnergySaver.getPowerSaveIcon()
}
