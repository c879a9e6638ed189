/**
 * The push SDK's token-check session (its logger, host validator and token store; BackgroundTask
 * kind 0), internal to the SDK; a plain declaration with the members called, as no push host binds
 * here.
 */
package app.messenger.tasks

import app.api.ApiClient

abstract class FrameCalculation {
    abstract val logger: Logger
    abstract val hostValidator: HostValidator
    abstract val tokenStore: TokenStore

    interface Logger {
        fun info(message: String)
        fun error(message: String, error: Throwable)
    }

    interface HostValidator {
        fun validate(request: ApiClient): Result<Unit>
    }

    interface TokenStore {
        fun read(): String?
    }
}
