/*
 * Reports sandbox mode from the current session, and false when there is no session.
 */
package app.payment

internal class StatusProvider(private val repository: SessionStore) {

    fun getStatus(): Status {
        return Status(repository.sessionManager.sessionHolder.session.get()?.isSandbox() ?: false)
    }

}
