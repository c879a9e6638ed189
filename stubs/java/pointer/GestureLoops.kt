/** Compose foundation's gesture loop (BackgroundTask kind 4), internal to it; a plain declaration with the member called, reached only from that library body. */
package pointer

import input.PointerScope

object GestureLoops {
    suspend fun repeatGestures(scope: PointerScope, handler: Any?) {}
}
