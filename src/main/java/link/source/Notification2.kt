/*
 * Wraps NotificationParams, and toString reports the name Notification instead of the class name.
 */
package link.source

import com.vk.push.common.messaging.NotificationParams

data class Notification2(
    val notificationParams: NotificationParams
) {
    override fun toString(): String {
        return "Notification(notificationParams=$notificationParams)"
    }
}
