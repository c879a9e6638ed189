/**
 * The VK push SDK's service events (a new token, a data message, deleted messages, an error),
 * which its host hands the messaging service's event hub and TaskSuspendLambda kind 20 takes in
 * turn. The SDK is not served by any registry: plain declarations with the members read.
 */
package events

import com.vk.push.common.messaging.RemoteMessage

class TokenEvent(val token: String)

class MessageEvent(val message: RemoteMessage)

class DeletedMessagesEvent

class ErrorEvent(val error: Throwable)
