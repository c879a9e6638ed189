package app.chat.ui

/**
 * The body of a coroutine a screen launches, as the decompiled suspend lambdas (UserLookupCoroutine,
 * ...) hold it: the launcher runs [run] in its scope.
 */
internal interface UiCoroutine {
    suspend fun run()
}
