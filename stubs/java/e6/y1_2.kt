/**
 * The outlined API 34 helper that the text-classification menu's RemoteActionClickListener calls
 * (a library internal with no public name): the options let the action's PendingIntent start its
 * activity from the background, as the platform asks of a sender on API 34 and up.
 */
package e6

import android.app.ActivityOptions

object y1_2 {
    @JvmStatic
    fun h(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
