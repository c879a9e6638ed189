package ru.rustore.sdk.pushclient.internal.work

import androidx.work.WorkerParameters

/** Stand-in: the RuStore push SDK's token-deleting worker (the SDK is not served); only the fields SuspendTask reads. */
abstract class DeletePushTokenIfNoHostsWorker {
    abstract val d: WorkerParameters
    abstract val k: Lazy<Logger>
    abstract val l: Lazy<TokenDeleter>

    interface Logger {
        fun info(message: String)
        fun error(message: String, error: Throwable?)
    }

    interface TokenDeleter { suspend fun deleteToken(token: String): Result<Unit> }
}
