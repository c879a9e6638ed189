/*
 * Immutable value of pushTokenPart and messageId, both non-null strings.
 */
package link.source

data class NotificationAnalyticsPayload(
    val pushTokenPart: String,
    val messageId: String
)
