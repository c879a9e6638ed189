/** The VK push SDK's message delivery, which factories.ServiceFactory kind 0 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package delivery

import messages.MessageRepository
import storage.FrameCalculation

class DeliveryManager(val messages: MessageRepository, val storage: FrameCalculation)
