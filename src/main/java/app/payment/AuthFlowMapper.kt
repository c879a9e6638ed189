/*
 * Turns one value into the next step of a session sign-in flow, and the type code given at
 * construction picks which step. Types 0 and 2 take a Boolean, and any code other than 0 to 3
 * takes a nullable StoredSession. Each of these returns a reactive source: a phone sign-in, a
 * cached token, a stored session or an anonymous-session request. Types 1 and 3 take a resolved
 * AuthState, write it to the owner's session cache and account state, and return it unchanged.
 * Type 0 hands its fallback to a type-4 instance over the same owner.
 */
package app.payment

import app.network.ArgumentCallable
import app.network.PairCallable
import mb.map
import om.ioScheduler
import reactive.CreateSource
import reactive.SingleOperator
import reactive.TransformSingle
import vk.subscribeOn
import wl.timeout

internal class AuthFlowMapper(private val owner: SessionManager, private val type: Int) : Function1<Any?, Any?> {

    override fun invoke(other: Any?): Any? {
        var ret: Any?
        when (type) {
            0 -> {
                val signIn = other as Boolean
                // The cached token is read before branching. A sign-in request ignores it, and
                // only the non-sign-in path can reuse it.
                val token = owner.authCache.reference.get()
                if (signIn) {
                    val config = owner.config
                    val source = CreateSource(PhoneSource(config.context, false)).timeout(30000L)
                    val session = SingleOperator(source, SessionMappers.signInErrorHandler, 2).map(ReferenceInvoker(13, config.mapper))
                    ret = session.subscribeOn(ioScheduler()).map(SessionMappers.signInResultMapper)
                }
                else if (token != null) {
                    ret = CreateSource(ArgumentCallable(22, token))
                }
                else {
                    // With no sign-in and no cached token, the SessionCallable result goes to a
                    // type-4 mapper. That mapper wraps a stored session or, when the result is
                    // null, starts an anonymous session.
                    ret = TransformSingle(CreateSource(SessionCallable(owner, 1)), AuthFlowMapper(owner, 4), 0)
                }
            }
            1 -> {
                val state = other as AuthState
                // The account is only set for the first session
                if (owner.sessionCache.reference.get() == null) owner.accountState.current = AccountHolder(state.account())
                owner.sessionCache.reference.set(state)
                ret = state
            }
            2 -> {
                if (other as Boolean) {
                    val config = owner.config
                    // This is the same phone pipeline as type 0, but the flag is true and the
                    // final sign-in result mapping is left off.
                    val source = CreateSource(PhoneSource(config.context, true)).timeout(30000L)
                    val session = SingleOperator(source, SessionMappers.signInErrorHandler, 2).map(ReferenceInvoker(13, config.mapper))
                    ret = session.subscribeOn(ioScheduler())
                }
                else {
                    val anonymousSession = owner.anonymousSession
                    // When the preference is missing, null is passed on as the local user id.
                    val localUserId = anonymousSession.settings.preferences.getString("localUserId", null)
                    val source = TransformSingle(CreateSource(PairCallable(6, localUserId, anonymousSession)), LugsHolder1(anonymousSession, 0), 0)
                    ret = SingleOperator(source, LugsHolder1(anonymousSession, 1), 1)
                        .map(SessionMappers.anonymousTokenMapper)
                        .map(SessionMappers.anonymousResultMapper)
                }
            }
            3 -> {
                val state = other as AuthState
                owner.sessionCache.reference.set(state)
                // Unlike type 1, this replaces the account on every call, even when a session is
                // already cached.
                owner.accountState.current = AccountHolder(state.account())
                ret = state
            }
            else -> {
                val stored = other as StoredSession?
                if (stored != null) {
                    ret = CreateSource(ThunkFunction(6, stored))
                } 
                else {
                    val anonymousSession = owner.anonymousSession
                    val localUserId = anonymousSession.settings.preferences.getString("localUserId", null)
                    val source = TransformSingle(CreateSource(PairCallable(6, localUserId, anonymousSession)), LugsHolder1(anonymousSession, 0), 0)
                    ret = SingleOperator(source, LugsHolder1(anonymousSession, 1), 1)
                        .map(SessionMappers.anonymousTokenMapper)
                        .map(SessionMappers.anonymousResultMapper)
                }
            }
        }
        return ret
    }


}
