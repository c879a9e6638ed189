/*
 * Holds a session token together with the numeric id of its user.
 */
package app.media

/** Auth session. */
data class AuthSession(val token: String, val userId: Long) {
    override fun toString(): String = "Session(token=$token, userId=$userId)"
}
