/** kotlinx.coroutines' ScopeCoroutine under its obfuscated name: the context and the caller's continuation a coroutineScope runs in (ij.l_2.v starts it). */
package ii

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class y1_2(val context: CoroutineContext, val continuation: Continuation<Any?>, val kind: Int)
