package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Group
import androidx.compose.ui.graphics.vector.ImageVector

/** The members icon ChatInfoCardLambda names here; the app's own art is missing, so Material's icon of the same meaning stands in. */
object FragmentViewModels {
    fun getMembersIcon(): ImageVector = Icons.Outlined.Group
    /** The groups row of the notification settings (ChatSettingsContent): the same group icon. */
    fun getGroupsIcon(): ImageVector = getMembersIcon()
}
