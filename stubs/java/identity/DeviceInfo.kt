/** The VK push SDK's device description, which factories.ServiceFactory kind 14 builds (the SDK is not served by any registry): a plain declaration with the members called. */
package identity

import android.content.Context
import log.TagLogger

class DeviceInfo(val context: Context)

object DeviceInfoFactory {
    fun create(context: Context, logger: TagLogger): DeviceInfo = DeviceInfo(context)
}
