/** The VK push SDK's wrapper of a data message as it reaches the client's listener (the SDK is not served by any registry). */
package messages

import com.vk.push.common.messaging.RemoteMessage

class ReceivedMessage(val message: RemoteMessage)
