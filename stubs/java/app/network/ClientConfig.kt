/** The VK push SDK's HTTP client (its headers, context, crash reporter and logger), which factories.ServiceFactory kinds 1 and 3 build (the SDK is not served by any registry): a plain declaration with the constructor called. */
package app.network

import android.content.Context
import crash.CrashReporter
import log.TagLogger
import network.RequestHeaders

class ClientConfig(
    val headers: RequestHeaders,
    val context: Context,
    val crashReporter: CrashReporter,
    val logger: TagLogger,
    val kind: Int,
)
