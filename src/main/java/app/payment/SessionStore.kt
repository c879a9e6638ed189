/*
 * Exposes one SessionManager as a read-only property, with no other state.
 */
package app.payment

class SessionStore(val sessionManager: SessionManager)
