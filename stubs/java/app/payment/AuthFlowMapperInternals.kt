/**
 * Stand-ins for the RuStore app's sign-in that AuthFlowMapper drives for the session manager (the
 * RuStore app, the pay SDK's host, can't be had here): its phone sign-in, stored and anonymous
 * sessions fail loudly; the caches the mapper fills are kept in [SessionManager]. No pay client is
 * created, so nothing starts a sign-in.
 */
package app.payment

import android.content.Context
import android.content.SharedPreferences

private fun signInOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only in the RuStore app's sign-in")

/** The sign-in's settings: the app's context and the mapper of the signed-in answer. */
class SignInConfig(val context: Context, val mapper: Any?)

/** The signed-in account, set with the first session. */
class AccountState {
    var current: AccountHolder? = null
}

class AccountHolder(val account: Any?)

/** The anonymous session's settings, where the local user id is kept. */
class AnonymousSessionStore(val settings: Settings) {
    class Settings(val preferences: SharedPreferences)
}

/** A session kept from an earlier sign-in. */
class StoredSession

val SessionManager.config: SignInConfig get() = signInOnly("the sign-in config")
val SessionManager.anonymousSession: AnonymousSessionStore get() = signInOnly("the anonymous session")

/** The signed-in state's account. */
fun AuthState.account(): Any? = signInOnly("the signed-in account")

/** Signs in through the RuStore app by phone; [repeat] asks again. */
class PhoneSource(val context: Context, val repeat: Boolean) : () -> Any? {
    override fun invoke(): Any? = signInOnly("the phone sign-in")
}

/** Loads the stored session (kind 1). */
class SessionCallable(val owner: SessionManager, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = signInOnly("the stored session")
}

/** The anonymous session's token steps (kinds 0 and 1). */
class LugsHolder1(val session: AnonymousSessionStore, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = signInOnly("the anonymous token")
}

/** The sign-in answers' mappers. */
object SessionMappers {
    val signInErrorHandler: (Any?) -> Any? = { signInOnly("the sign-in error") }
    val signInResultMapper: (Any?) -> Any? = { signInOnly("the sign-in result") }
    val anonymousTokenMapper: (Any?) -> Any? = { signInOnly("the anonymous token") }
    val anonymousResultMapper: (Any?) -> Any? = { signInOnly("the anonymous result") }
}

/** Kind 6: a single of the stored session. */
@Suppress("UNUSED_PARAMETER")
fun ThunkFunction(kind: Int, stored: StoredSession): () -> Any? = { stored }
