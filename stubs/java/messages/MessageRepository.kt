/** The VK push SDK's message repository, which factories.ServiceFactory kind 12 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package messages

import session.SessionHelper
import storage.FrameCalculation

class MessageRepository(val session: SessionHelper, val storage: FrameCalculation)
