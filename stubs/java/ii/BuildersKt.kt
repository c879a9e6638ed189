/** kotlinx.coroutines' BuildersKt facade under the package the decompiled Java imports name: launch with the default mask, as [d0_2.w]. */
package ii

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

object BuildersKt {
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        d0_2.w(scope, context, start, block, mask)
}
