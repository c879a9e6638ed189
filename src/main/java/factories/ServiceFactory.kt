/*
 * Builds the push client's services on demand: each ServiceFactory carries one index, and invoke()
 * turns that index into a single constructed object. It gets the collaborators from
 * DependencyRegistry, LazyHttpClients, the CouponUiModel preference delegates and
 * ConfigModule.pushConfig, and casts each value it reads to the type the constructor expects. Most
 * branches throw IllegalStateException when pushConfig is null, so ConfigModule.init() must run
 * before any factory here is invoked. Branches never call each other directly; shared objects such
 * as the event bus, analytics sender, crash reporter and frame calculation come from registry
 * values rather than being rebuilt. The companion exposes thirty shared instances, one per index
 * from 0 to 29.
 */
package factories

import analytics.AnalyticsSender
import api.ApiService
import appinfo.AppInfoReader
import app.core3.DelegatingCallback
import client.PushClient
import config.ConfigModule
import connectivity.ConnectivityChecker
import context.AppContextHolder
import crash.AppInfoProvider
import crash.CrashContextProvider
import crash.CrashReporter
import crash.IssueKeyBlackListRepository
import crash.ReflectiveReportCall
import crash.StubCrashReporter
import crash.TracerCrashReporter
import dao.NotificationDao
import database.PushDatabase
import datasource.InstallationStore
import datasource.SubscriptionStore
import datasource.TokenProvider
import defaults.SettingsFactory
import delivery.DeliveryManager
import events.EventBus
import external.ExternalAppsRepository
import functions.ContextFunction
import app.core2.MultiTypeHolder
import identity.DeviceInfo
import identity.DeviceInfoFactory
import interactor.TokenInteractor
import kotlin.jvm.internal.Lambda
import local.LocalSettings
import log.TagLogger
import mapping.ReportMapper
import messages.MessageRepository
import app.network.ClientConfig
import network.RequestHeaders
import network.SettingsClient
import notifications.NotificationInteractor
import observer.TokenObserver
import app.payment.PackageChecker
import prefs.PreferenceStorage
import provider.ConfigProvider
import repository.ApplicationRepository
import repository.CallbackRepository
import app.flow.ListenerHolder
import repository.LogRepository
import app.flow.ProcessorHolder
import repository.PushTokenRepository
import repository.ServerRepository
import repository.SubscriptionRepository
import repository.TokenRepository
import repository.TopicRepository
import ru.ok.tracer.lite.TracerLite
import ru.ok.tracer.lite.crash.report.TracerCrashReportLite
import runner.DefaultTaskRunner
import session.SessionHelper
import simple.SimpleTask
import startup.ApplicationTask
import storage.FrameCalculation
import store.SharedStore
import app.sync.ArbiterFallbackTask
import tasks.ComposedTask
import url.UrlHolder
import wrappers.WrappingFunction

/**
 * A zero-argument function object whose result depends only on index; arity is handed to the
 * Lambda base, and every companion instance passes 0 to match the () -> Any type. Most branches
 * call constructors directly, so each invoke() produces new objects, and a caller that needs a
 * single instance has to keep the result itself.
 */
class ServiceFactory(arity: Int, @JvmField val index: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        // The result is typed Any, so whoever invokes a factory must cast it back to the concrete
        // service type that its index builds.
        return when (index) {
            0 -> {
                val deliveryManager = DependencyRegistry.deliveryManager()
                // The registry delivery manager goes into both this session helper and the
                // PushClient below, so both hold the same object.
                val sessionHelper = SessionHelper(deliveryManager, SessionModule.logger)
                val tokenInteractor = TokenInteractor(DependencyRegistry.tokenRepository.value as TokenRepository)
                val composedTask = ComposedTask(23, ComposedTask(27, ArbiterFallbackTask(1, null, 7)))
                val processorHolder = DependencyRegistry.processorHolder.value as ProcessorHolder
                val sharedStore = SharedStore(composedTask, SettingsClient(SettingsFactory.create()), processorHolder)
                // This second DeliveryManager is built locally from the message repository and
                // frame calculation; it is separate from the registry delivery manager above and
                // fills its own constructor slot.
                val messageDeliveryManager = DeliveryManager(
                    DependencyRegistry.messageRepository.value as MessageRepository,
                    DependencyRegistry.frameCalculation.value as FrameCalculation
                )
                val taskRunner = DependencyRegistry.taskRunner()
                val eventBus = DependencyRegistry.eventBus.value as EventBus
                val subscriptionRepository = DependencyRegistry.subscriptionRepository.value as SubscriptionRepository
                // Arguments are positional, so the registry delivery manager, the session helper
                // and the locally built message delivery manager must stay in exactly these slots
                // of the PushClient constructor.
                PushClient(
                    ArbiterFallbackTask(1, null, 3),
                    deliveryManager,
                    sessionHelper,
                    tokenInteractor,
                    sharedStore,
                    messageDeliveryManager,
                    taskRunner,
                    eventBus,
                    subscriptionRepository
                )
            }
            1 -> {
                // Builds the JSON client configuration from the shared JSON headers, the crash
                // reporter from the registry, and a logger.
                val requestHeaders = LazyHttpClients.jsonRequestHeaders.value as RequestHeaders
                // The safe call lets this line tolerate a missing config by falling back to a
                // fresh TagLogger, but the next line still throws when ConfigModule has not been
                // initialised.
                val logger = ConfigModule.pushConfig?.logger ?: TagLogger("VkpnsClientSdk", 1)
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                ClientConfig(
                    requestHeaders,
                    applicationContext,
                    DependencyRegistry.crashReporter.value as CrashReporter,
                    logger,
                    219
                )
            }
            2 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // The headers carry the host application's package name, so every app embedding
                // this client sends its own value with each JSON request.
                RequestHeaders("client_sdk/7.5.0", applicationContext.packageName, "application/json; charset=utf-8")
            }
            3 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Same shape as index 1, but the headers are built inline with a form-encoded
                // content type instead of being read from a shared value, and the last
                // ClientConfig argument differs.
                val requestHeaders = RequestHeaders("client_sdk/7.5.0", applicationContext.packageName, "application/x-www-form-urlencoded; charset=utf-8")
                val logger = ConfigModule.pushConfig?.logger ?: TagLogger("VkpnsClientSdk", 1)
                val applicationContext1 = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                ClientConfig(
                    requestHeaders,
                    applicationContext1,
                    DependencyRegistry.crashReporter.value as CrashReporter,
                    logger,
                    91
                )
            }
            4 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // The DAO comes from the database instance opened for this application context and
                // is read through its notificationDao value.
                val notificationDao = PushDatabase.getInstance(applicationContext).notificationDao.value as NotificationDao
                val pushTokenRepository = DependencyRegistry.pushTokenRepository.value as PushTokenRepository
                val analyticsSender = DependencyRegistry.analyticsSender.value as AnalyticsSender
                val eventBus = DependencyRegistry.eventBus.value as EventBus
                NotificationInteractor(notificationDao, pushTokenRepository, eventBus, analyticsSender)
            }
            5 -> {
                val application = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application
                // Unlike most branches, this one passes the Application object itself, not only
                // its context, into the task that the repository wraps.
                ApplicationRepository(ApplicationTask(24, application))
            }
            6 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Subscription repository assembly combines a package checker, installation data,
                // an API service over the JSON client and a context-based function.
                val packageChecker = PackageChecker(applicationContext.packageManager)
                val simpleTask = SimpleTask(26)
                val applicationContext1 = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Installation data is split across two preference stores, slots 7 and 8 of the
                // delegated property table, which InstallationStore combines.
                val installationPreferences = CouponUiModel.installationPreferences.getValue(
                    applicationContext1,
                    CouponUiModel.delegatedProperties[7]
                ) as PreferenceStorage
                val applicationContext2 = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                val installationExtraPreferences = CouponUiModel.installationExtraPreferences.getValue(
                    applicationContext2,
                    CouponUiModel.delegatedProperties[8]
                ) as PreferenceStorage
                val installationStore = InstallationStore(installationPreferences, installationExtraPreferences)
                // Uses the shared JSON client; analytics at index 17 uses the form-encoded client
                // instead.
                val httpClient = LazyHttpClients.jsonHttpClient.value as ClientConfig
                // Prefers the ConfigProvider supplied in the config and creates a new default one
                // only when it is null; indices 7 and 10 take theirs from the registry instead.
                val configProvider = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).configProvider ?: ConfigProvider(25)
                val apiService = ApiService(httpClient, configProvider)
                val applicationContext3 = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                val wrappingFunction = WrappingFunction(25, ContextFunction(applicationContext3, 4))
                SubscriptionRepository(
                    packageChecker,
                    simpleTask,
                    installationStore,
                    apiService,
                    wrappingFunction,
                    ArbiterFallbackTask(1, null, 4),
                    DependencyRegistry.taskRunner()
                )
            }
            7 -> {
                val config = ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")
                // The configured server URL is wrapped for the token repository; index 24 wraps
                // the same URL in the same way for the server repository.
                val urlHolder = UrlHolder(config.serverUrl, 0.toByte())
                val configProvider = DependencyRegistry.configProvider()
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Token work is given a connectivity checker built fresh from the context, plus
                // device info and the analytics sender shared through the registry.
                PushTokenRepository(
                    urlHolder,
                    configProvider,
                    ConnectivityChecker(applicationContext),
                    DependencyRegistry.deviceInfo.value as DeviceInfo,
                    DependencyRegistry.analyticsSender.value as AnalyticsSender
                )
            }
            8 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                CrashContextProvider(ContextFunction(applicationContext, '\u0000'))
            }
            9 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Local settings are stored in the preference store at slot 0 of the delegated
                // property table.
                LocalSettings(
                    CouponUiModel.settingsPreferences.getValue(
                        applicationContext,
                        CouponUiModel.delegatedProperties[0]
                    ) as PreferenceStorage
                )
            }
            10 -> {
                // This branch does not read ConfigModule itself; its only input is the config
                // provider from the registry.
                TokenRepository(DependencyRegistry.configProvider())
            }
            11 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Callback data is kept in the preference store at slot 1, wrapped in a
                // DelegatingCallback before it reaches the repository.
                CallbackRepository(
                    DelegatingCallback(
                        CouponUiModel.callbackPreferences.getValue(
                            applicationContext,
                            CouponUiModel.delegatedProperties[1]
                        ) as PreferenceStorage
                    )
                )
            }
            12 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // The message repository gets its own SessionHelper built from the context,
                // separate from the one that index 0 builds around the delivery manager.
                MessageRepository(
                    SessionHelper(applicationContext, 14),
                    DependencyRegistry.frameCalculation.value as FrameCalculation
                )
            }
            13 -> {
                // The mapper, context, logger and blacklist are gathered before the try, so a
                // failure while reading them is not caught and does not lead to the stub.
                val reportMapper = ReportMapper(22)
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                val logger = DependencyRegistry.logger
                val issueKeyBlackListRepository = DependencyRegistry.issueKeyBlackListRepository.value as IssueKeyBlackListRepository
                // The tracer crash reporter is wired up reflectively; any failure falls back to a stub.
                try {
                    // Takes the first public constructor of each class; if it does not accept
                    // these arguments, newInstance throws and the catch below returns the stub
                    // reporter.
                    val tracerLite = TracerLite::class.java.constructors.first()
                        .newInstance(applicationContext, "ru.rustore.sdk.pushclient")
                    val tracerCrashReporter = TracerCrashReportLite::class.java.constructors.first().newInstance(tracerLite)
                    // first throws NoSuchElementException when no public report method with
                    // exactly two parameters exists, which also ends in the stub branch.
                    val reportMethod = TracerCrashReportLite::class.java.methods.first {
                        it.name == "report" && it.parameterCount == 2
                    }
                    logger.info("Using real crash reporter")
                    // The real reporter sends reports through the reflected method and mapper and
                    // consults the issue-key blacklist.
                    TracerCrashReporter(
                        ReflectiveReportCall(reportMapper, reportMethod, tracerCrashReporter),
                        issueKeyBlackListRepository
                    )
                } catch (e: Throwable) {
                    logger.info("Using stub crash reporter")
                    StubCrashReporter(0)
                }
            }
            14 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Device info comes from a factory function rather than a constructor and shares
                // the registry logger.
                DeviceInfoFactory.create(applicationContext, DependencyRegistry.logger)
            }
            15 -> {
                DefaultTaskRunner()
            }
            16 -> {
                val analyticsSender = DependencyRegistry.analyticsSender.value as AnalyticsSender
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // External-app settings live in their own named shared store, not in one of the
                // delegated preference slots used by other branches.
                ExternalAppsRepository(
                    analyticsSender,
                    SharedStore(applicationContext, "vkpns_client_external_apps_config")
                )
            }
            17 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                val crashReporter = DependencyRegistry.crashReporter.value as CrashReporter
                // Analytics requests go through the form-encoded client, while indices 6 and 27
                // use the JSON client.
                val httpClient = LazyHttpClients.formHttpClient.value as ClientConfig
                val issueKeyBlackListRepository = DependencyRegistry.issueKeyBlackListRepository.value as IssueKeyBlackListRepository
                val deviceInfo = DependencyRegistry.deviceInfo.value as DeviceInfo
                // The analytics sender depends on the crash reporter, the issue-key blacklist and
                // device info, all read from the registry, so those values must be obtainable
                // whenever analytics is first built.
                AnalyticsSender(applicationContext, httpClient, crashReporter, issueKeyBlackListRepository, deviceInfo)
            }
            18 -> {
                ConfigModule.requirePushConfig()
                // Context and project id both come from requirePushConfig(), so this branch
                // enforces the same initialisation precondition as the others.
                val applicationContext = ConfigModule.requirePushConfig().application.applicationContext
                val projectId = ConfigModule.requirePushConfig().projectId
                val tokenProvider = TokenProvider(
                    MultiTypeHolder(applicationContext, projectId),
                    ArbiterFallbackTask(1, null, 5),
                    ArbiterFallbackTask(1, null, 6),
                    DependencyRegistry.analyticsSender.value as AnalyticsSender
                )
                // The token provider is wrapped in a ProcessorHolder; index 0, index 28 and the
                // fallback branch read a ProcessorHolder back from the registry instead of
                // building one.
                ProcessorHolder(tokenProvider)
            }
            19 -> {
                IssueKeyBlackListRepository(
                    (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                )
            }
            20 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Subscription listener state is persisted through the preference store at slot 2
                // of the delegated property table.
                ListenerHolder(
                    SubscriptionStore(
                        CouponUiModel.subscriptionPreferences.getValue(
                            applicationContext,
                            CouponUiModel.delegatedProperties[2]
                        ) as PreferenceStorage
                    )
                )
            }
            21 -> {
                AppContextHolder(
                    (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                )
            }
            22 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                val packageChecker = PackageChecker(applicationContext.packageManager)
                val applicationContext1 = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Both the package checker and the info reader act on the same application
                // context.
                AppInfoProvider(packageChecker, AppInfoReader(applicationContext1))
            }
            23 -> {
                val applicationContext = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                // Frame calculation spans the preference stores at slots 4 and 5; indices 0, 12
                // and 27 obtain it from the registry rather than building it.
                val storagePreferences = CouponUiModel.storagePreferences.getValue(
                    applicationContext,
                    CouponUiModel.delegatedProperties[4]
                ) as PreferenceStorage
                val applicationContext1 = (ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")).application.applicationContext
                val storageExtraPreferences = CouponUiModel.storageExtraPreferences.getValue(
                    applicationContext1,
                    CouponUiModel.delegatedProperties[5]
                ) as PreferenceStorage
                FrameCalculation(storagePreferences, storageExtraPreferences)
            }
            24 -> {
                val config = ConfigModule.pushConfig ?: error("ConfigModule.init() must be called before accessing its members")
                ServerRepository(UrlHolder(config.serverUrl, 0.toByte()))
            }
            25 -> {
                ArbiterFallbackTask(1, null, 8)
                // The repository is attached to the shared registry logger before it is returned,
                // so invoking this factory twice attaches two separate repositories to that
                // logger.
                val logRepository = LogRepository()
                DependencyRegistry.logger.attach(logRepository)
                logRepository
            }
            26 -> {
                EventBus()
            }
            27 -> {
                val httpClient = LazyHttpClients.jsonHttpClient.value as ClientConfig
                // Throws before the repository is built when ConfigModule has not been
                // initialised, keeping the same precondition as the other branches.
                if (ConfigModule.pushConfig == null) {
                    error("ConfigModule.init() must be called before accessing its members")
                }
                val pushStorage = DependencyRegistry.frameCalculation.value as FrameCalculation
                // Topic requests use the JSON client, and the repository logs through a logger
                // derived from the shared one with its own tag.
                val topicRepository = TopicRepository(httpClient, pushStorage, DependencyRegistry.logger.withTag("TopicRepo"))
                topicRepository
            }
            28 -> {
                TokenObserver(DependencyRegistry.processorHolder.value as ProcessorHolder)
            }
            else -> {
                // Index 29, and any index above 28, ends up here and builds a TokenObserver
                // exactly as index 28 does.
                TokenObserver(DependencyRegistry.processorHolder.value as ProcessorHolder)
            }
        }
    }

    /**
     * Thirty shared instances, one per index from 0 to 29, all with arity 0 because invoke() takes
     * no arguments.
     */
    companion object {
        @JvmField
        val factory0: ServiceFactory =
            ServiceFactory(
                0, 0
            )

        @JvmField
        val factory1: ServiceFactory =
            ServiceFactory(
                0, 1
            )

        @JvmField
        val factory2: ServiceFactory =
            ServiceFactory(
                0, 2
            )

        @JvmField
        val factory3: ServiceFactory =
            ServiceFactory(
                0, 3
            )

        @JvmField
        val factory4: ServiceFactory =
            ServiceFactory(
                0, 4
            )

        @JvmField
        val factory5: ServiceFactory =
            ServiceFactory(
                0, 5
            )

        @JvmField
        val factory6: ServiceFactory =
            ServiceFactory(
                0, 6
            )

        @JvmField
        val factory7: ServiceFactory =
            ServiceFactory(
                0, 7
            )

        @JvmField
        val factory8: ServiceFactory =
            ServiceFactory(
                0, 8
            )

        @JvmField
        val factory9: ServiceFactory =
            ServiceFactory(
                0, 9
            )

        @JvmField
        val factory10: ServiceFactory =
            ServiceFactory(
                0, 10
            )

        @JvmField
        val factory11: ServiceFactory =
            ServiceFactory(
                0, 11
            )

        @JvmField
        val factory12: ServiceFactory =
            ServiceFactory(
                0, 12
            )

        @JvmField
        val factory13: ServiceFactory =
            ServiceFactory(
                0, 13
            )

        @JvmField
        val factory14: ServiceFactory =
            ServiceFactory(
                0, 14
            )

        @JvmField
        val factory15: ServiceFactory =
            ServiceFactory(
                0, 15
            )

        @JvmField
        val factory16: ServiceFactory =
            ServiceFactory(
                0, 16
            )

        @JvmField
        val factory17: ServiceFactory =
            ServiceFactory(
                0, 17
            )

        @JvmField
        val factory18: ServiceFactory =
            ServiceFactory(
                0, 18
            )

        @JvmField
        val factory19: ServiceFactory =
            ServiceFactory(
                0, 19
            )

        @JvmField
        val factory20: ServiceFactory =
            ServiceFactory(
                0, 20
            )

        @JvmField
        val factory21: ServiceFactory =
            ServiceFactory(
                0, 21
            )

        @JvmField
        val factory22: ServiceFactory =
            ServiceFactory(
                0, 22
            )

        @JvmField
        val factory23: ServiceFactory =
            ServiceFactory(
                0, 23
            )

        @JvmField
        val factory24: ServiceFactory =
            ServiceFactory(
                0, 24
            )

        @JvmField
        val factory25: ServiceFactory =
            ServiceFactory(
                0, 25
            )

        @JvmField
        val factory26: ServiceFactory =
            ServiceFactory(
                0, 26
            )

        @JvmField
        val factory27: ServiceFactory =
            ServiceFactory(
                0, 27
            )

        @JvmField
        val factory28: ServiceFactory =
            ServiceFactory(
                0, 28
            )

        /**
         * Index 29 has no branch of its own, so invoking this instance takes the else path and
         * yields a TokenObserver just like factory28.
         */
        @JvmField
        val factory29: ServiceFactory =
            ServiceFactory(
                0, 29
            )
    }
}
