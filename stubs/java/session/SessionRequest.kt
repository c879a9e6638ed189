/** The pay SDK's session request (the SDK and its server are not served or reachable here), reached only by AuthViewModel bodies that never run here: a plain declaration whose request fails. */
package session

import reactive.CallbackEmitter

class SessionRequest(val kind: Int, val loader: Any?, val authUrl: Any?, val args: String) : (CallbackEmitter) -> Unit {
    override fun invoke(emitter: CallbackEmitter): Unit = throw UnsupportedOperationException("pay SDK session endpoint")
}
