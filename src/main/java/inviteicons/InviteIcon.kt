package inviteicons

import androidx.compose.ui.graphics.vector.ImageVector

/** The invite row's icon: the user-plus one [app.ui5.CommonUtils] gives. */
object InviteIcon {
    fun get(): ImageVector = app.ui5.CommonUtils.getUserPlusIcon()
}
