/** The VK push SDK's holder of the application context, which factories.ServiceFactory kind 21 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package context

import android.content.Context

class AppContextHolder(val context: Context)
