/*
 * Notification fields, where title is required and all the others, including clickActionType, are
 * nullable.
 */
package link.source

data class NotificationPayload(
    val title: String,
    val body: String?,
    val icon: String?,
    val color: String?,
    val image: String?,
    val channelId: String?,
    val clickAction: String?,
    val clickActionType: LinkType?
)
