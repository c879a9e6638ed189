/** The VK push SDK's task over the Application, which factories.ServiceFactory kind 5 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package startup

import android.app.Application

class ApplicationTask(val kind: Int, val application: Application)
