/** A library internal that TaskSuspendLambda kind 16 reads (a pending-request flag and its connection), with no public counterpart: a plain declaration with the members called. */
package session

import androidx.compose.runtime.MutableState

class SessionManager(val pending: MutableState<Any?>, val connection: Any?)
