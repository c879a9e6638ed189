/** Compose foundation's gesture loop under the made-up name util.CloseableKt.use (InputPointerHandler kind 0): it runs the transform gesture [block] on [scope]. */
package util

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import upload.CollectBlock

fun use(scope: PointerInputScope, block: CollectBlock, completion: Continuation<Unit>): Any? =
    suspend { block.run(scope) }.startCoroutineUninterceptedOrReturn(completion)
