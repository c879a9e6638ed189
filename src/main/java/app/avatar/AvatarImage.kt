package app.avatar

import androidx.compose.ui.graphics.vector.ImageVector
import app.media.util.ImageUtils

/** The eye icon's cache as ChatSettingsContent names it: the first commit's ImageUtils.cachedEyeIcon. */
object AvatarImage {
    var eyeIcon: ImageVector?
        get() = ImageUtils.cachedEyeIcon
        set(icon) { ImageUtils.cachedEyeIcon = icon }
}
