/** The VK push SDK's app-info reader, which factories.ServiceFactory kind 22 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package appinfo

import android.content.Context

class AppInfoReader(val context: Context)
