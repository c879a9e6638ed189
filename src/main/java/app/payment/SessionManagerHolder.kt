/*
 * Wraps one SessionManager as a read-only property, nothing else.
 */
package app.payment

class SessionManagerHolder(val sessionManager: SessionManager)
