package databaseicons

import androidx.compose.ui.graphics.vector.ImageVector

/** The "Данные и память" row's icon, built once by the settings list (ComposeLambda) and kept here. */
object DatabaseIcon {
    var cached: ImageVector? = null
}
