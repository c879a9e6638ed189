/** androidx.core Preconditions (package am) as app.api.ApiClient calls them, and the RuStore client's service lookup merged into the same class (s). */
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

    /** The component of the first service [services] resolves to (app.payment.DispatchLambda kind 13). */
    fun s(services: List<android.content.pm.ResolveInfo>): android.content.ComponentName? =
        services.firstOrNull()?.serviceInfo?.let { android.content.ComponentName(it.packageName, it.name) }

    fun j(condition: Boolean) {
        Preconditions.checkArgument(condition)
    }

    fun n(message: String, condition: Boolean) {
        Preconditions.checkState(condition, message)
    }
}
