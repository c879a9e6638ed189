/**
 * A pointer handler's two collectors (PointerHitCollector, kinds 1 and 2, over the scope and its
 * hit state SearchHitCompanion), as app.ui.MediaThumbnailCoroutine's runBoth starts them: Compose
 * foundation internals, run only by the library's own copy. Plain declarations.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

abstract class SearchHitCompanion

@Suppress("UNUSED_PARAMETER")
class PointerHitCollector(
    val scope: androidx.compose.ui.input.pointer.PointerInputScope,
    val hits: SearchHitCompanion,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit = throw UnsupportedOperationException("Compose foundation internal")
}
