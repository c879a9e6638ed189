/*
 * Message holding a suspend transform, a response collector, a nullable ChatRowMapper and caller
 * context.
 */
package app.sync

import kotlin.coroutines.CoroutineContext

class ConnectionRequest(
    val parent: suspend (Any?) -> Any?,
    val connectRequestsCollector: ii.r_2<Any?>,
    val fallback: ChatRowMapper?,
    val callerContext: CoroutineContext
) : FrameCalculation()
