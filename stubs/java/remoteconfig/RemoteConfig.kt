/** Stand-ins for the push SDK's remote config internals: only the members the bodies call. */
package remoteconfig

/** Names a piece of remote config data. */
class DataId

/** A config response that could not be parsed. */
class ResponseParseException : Exception()

/** Hears each step of a remote config fetch. */
interface ConfigListener {
    fun logActualTimeout(dataId: DataId?)
    fun logResponseSuccess(dataId: DataId?)
    fun logCacheHit(dataId: DataId?, outdated: Boolean)
    fun logCacheMiss(dataId: DataId?)
    fun logGetDataError(dataId: String?, throwable: Throwable?)
    fun logWaitForActualTime(dataId: DataId?)
    fun logResponseParseException(dataId: DataId?, exception: ResponseParseException?)
    fun logResponseException(dataId: DataId?, throwable: Throwable?)
    fun logResponseNotModified(dataId: DataId?)
    fun logConfigRequestEnded(requestId: Int)
    fun logConfigRequestFailed(exception: Throwable?)
    fun logConfigReceived(newConfig: String?)
    fun logConfigRequestStarted(requestId: String?)
    fun logResponseError(dataId: DataId?, statusCode: Int)
    fun logCacheUpdated(dataId: DataId?)
}
