/**
 * androidx.core's NotificationManagerCompat under its obfuscated name t5.x_2, as
 * app.ui.CleanupCoroutine kind 2 uses it: b is the platform NotificationManager it wraps (its
 * constructor is private, so this takes the same service itself).
 */
package t5

import android.app.NotificationManager
import android.content.Context

class x_2(context: Context) {
    @JvmField val b: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
