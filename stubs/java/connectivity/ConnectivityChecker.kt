/** The VK push SDK's connectivity check, which factories.ServiceFactory kind 7 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package connectivity

import android.content.Context

class ConnectivityChecker(val context: Context)
