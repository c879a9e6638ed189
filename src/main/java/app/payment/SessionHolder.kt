/*
 * Wraps a single SessionManager for passing as a dependency.
 */
package app.payment

internal class SessionHolder(
    val sessionManager: SessionManager,
)
