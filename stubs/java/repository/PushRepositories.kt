/**
 * The VK push SDK's repositories, which factories.ServiceFactory builds (the SDK is not served by
 * any registry): plain declarations with the constructors called.
 */
package repository

import analytics.AnalyticsSender
import api.ApiService
import app.core3.DelegatingCallback
import app.network.ClientConfig
import app.payment.PackageChecker
import connectivity.ConnectivityChecker
import datasource.InstallationStore
import identity.DeviceInfo
import logging.DefaultLogger
import provider.ConfigProvider
import simple.SimpleTask
import startup.ApplicationTask
import storage.FrameCalculation
import url.UrlHolder
import wrappers.WrappingFunction

class ApplicationRepository(val task: ApplicationTask)

class CallbackRepository(val callback: DelegatingCallback)

/** The log entries the registry's logger hands it. */
class LogRepository

class PushTokenRepository(
    val url: UrlHolder,
    val configProvider: ConfigProvider?,
    val connectivity: ConnectivityChecker,
    val deviceInfo: DeviceInfo,
    val analyticsSender: AnalyticsSender,
)

class ServerRepository(val url: UrlHolder)

class SubscriptionRepository(
    val packageChecker: PackageChecker,
    val task: SimpleTask,
    val installation: InstallationStore,
    val api: ApiService,
    val function: WrappingFunction,
    val fallbackTask: Any?,
    val taskRunner: Any?,
)

class TokenRepository(val configProvider: ConfigProvider?)

class TopicRepository(val client: ClientConfig, val storage: FrameCalculation, val logger: DefaultLogger)
