/*
 * Loads the remote configuration once in the background and serves typed values from it, falling
 * back to each key's default. Every reader joins the loading job first, so a read waits for the
 * load to finish. The refresh interval is cached in a file: it is read when loading starts and
 * written back from the loaded config by saveUpdateInterval.
 */
package app.omicron

import android.content.Context
import config.RemoteConfig
import device.DeviceIdRepository
import diagnostics.CrashCategory
import diagnostics.CrashSender
import diagnostics.FlagSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.ClientConfig
import storage.CacheFileHolder

internal class OmicronManager(
    private val context: Context,
    private val httpClient: ClientConfig,
    private val crashSender: CrashSender,
    private val flagSink: FlagSink?,
    private val deviceIdRepository: DeviceIdRepository,
) {

    /**
     * Declared before job, so it is initialized before the launched load reads it.
     */
    private val intervalStore: CacheFileHolder = CacheFileHolder(context, "omicron_update_interval.txt")
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // Loads the remote configuration; readers wait for it before looking up values
    @Volatile
    private var job: Job? = scope.launch {
        RemoteConfig.load(context, httpClient, deviceIdRepository, loadUpdateInterval())
    }

    internal suspend fun syncFlags(): Unit? {
        // With no sink, this returns null and reads no config.
        val sink = flagSink ?: return null

        // A value of "a,b" gives [a, b]. An empty value gives a list with one empty string.
        val flags = getStringValue(OmicronKeys.enabledFlags)
            .split(",")

        return sink.b(flags)
    }

    private suspend fun loadUpdateInterval(): Int =
        intervalStore.read().getOrNull()?.toIntOrNull() ?: OmicronKeys.updateIntervalHours.defaultValue

    internal suspend fun saveUpdateInterval() =
        intervalStore.write(getIntOrDefault(OmicronKeys.updateIntervalHours).toString())

    suspend fun getIntOrDefault(
        configKey: IntConfigKey,
    ): Int {
        job?.join()
        // An absent or non-Number value yields the default. Any failure while reading the config
        // is reported and also yields the default.
        return try {
            (RemoteConfig.current().values[configKey.name] as? Number)?.toInt() ?: configKey.defaultValue
        } catch (error: Throwable) {
            crashSender.a(
                IllegalStateException("Incorrect access to ${configKey.name}", error),
                CrashCategory.OMICRON_EARLY_FEATURE_ACCESS
            )
            configKey.defaultValue
        }
    }

    suspend fun getStringValue(
        configKey: StringConfigKey,
    ): String {
        job?.join()
        return try {
            (RemoteConfig.current().values[configKey.name] as? String) ?: ""
        } catch (error: Throwable) {
            crashSender.a(
                IllegalStateException("Incorrect access to ${configKey.name}", error),
                CrashCategory.OMICRON_EARLY_FEATURE_ACCESS
            )
            ""
        }
    }

    companion object
}
