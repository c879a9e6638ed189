/** The VK push SDK's analytics sender, which factories.ServiceFactory kind 17 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package analytics

import android.content.Context
import app.network.ClientConfig
import crash.CrashReporter
import crash.IssueKeyBlackListRepository
import identity.DeviceInfo

class AnalyticsSender(
    val context: Context,
    val httpClient: ClientConfig,
    val crashReporter: CrashReporter,
    val issueKeyBlackList: IssueKeyBlackListRepository,
    val deviceInfo: DeviceInfo,
)
