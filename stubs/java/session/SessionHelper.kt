/** The VK push SDK's session helper, which factories.ServiceFactory kinds 0 and 12 build (the SDK is not served by any registry): a plain declaration with the constructors called. */
package session

import android.content.Context
import delivery.DeliveryManager
import log.TagLogger

class SessionHelper private constructor(val deliveryManager: DeliveryManager?, val logger: TagLogger?, val context: Context?, val kind: Int) {
    constructor(deliveryManager: DeliveryManager?, logger: TagLogger) : this(deliveryManager, logger, null, 0)

    constructor(context: Context, kind: Int) : this(null, null, context, kind)
}
