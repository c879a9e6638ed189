package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons ChatInfoCardLambda names here; the app's own art is missing, so Material's icon of the same meaning stands in. */
object CommonUtils {
    fun getUserPlusIcon(): ImageVector = Icons.Outlined.PersonAdd
    /** The channels row of the notification settings (ChatSettingsContent): the first commit's megaphone. */
    fun getMegaphoneIcon(): ImageVector = app.media.util.ImageUtils.megaphoneIcon
}
