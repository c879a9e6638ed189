/** androidx.core Preconditions (package am) as app.api.ApiClient calls them. */
package am

import androidx.core.util.Preconditions

object a_2 {
    /** The icon set's cache slot for the speaker icon NotificationSettingsCard builds on first use. */
    @JvmField var l: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The cache slot for the paperclip icon AttachmentPicker builds on first use. */
    @JvmField var f: androidx.compose.ui.graphics.vector.ImageVector? = null

    fun i(message: String, condition: Boolean) {
        Preconditions.checkArgument(condition, message as Any)
    }

    fun j(condition: Boolean) {
        Preconditions.checkArgument(condition)
    }

    fun n(message: String, condition: Boolean) {
        Preconditions.checkState(condition, message)
    }
}
