/*
 * Serves as one of two steps of an anonymous-session flow, chosen by kind: 0 fetches session info
 * for a string argument, and any other kind stores a received AnonymousSessionInfo.
 */
package app.payment

class LocalUserIdStore(
    val deps: AnonymousSessionDependencies,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The argument is cast without a check for each kind, so a wrong type throws
     * ClassCastException.
     */
    override fun invoke(t: Any?) = when (kind) {
        0 -> deps.anonymousSessionInfoDataSource.anonymousSessionInfo(t as String)

        else -> {
            val sessionInfo = t as AnonymousSessionInfo

            // The session is cached before the local user id is stored.
            deps.cachedAnonymousSessionDataSource.cacheAnonymousSession(sessionInfo.session)

            // The local user id is kept only in encrypted form
            deps.localUserIdDataSource.storeLocalUserId(deps.encryptor.encrypt(sessionInfo.localUserId))
        }
    }
}
