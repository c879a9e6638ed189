/**
 * Two steps the decompiler folded into helpers (made-up name outline.Outlines): addSegment is the
 * path's last two lines and its close; setKeyHashAndApply sets a layout node's key hash and runs its
 * init step (NodeUpdater.set, then runOnNode).
 */
package outline

import androidx.compose.runtime.Composer
import paths.VectorPath
import runtime.NodeUpdater

object Outlines {
    fun addSegment(path: VectorPath, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1)
        path.lineTo(x2, y2)
        path.close()
    }

    @Suppress("UNUSED_PARAMETER")
    fun setKeyHashAndApply(keyHash: Int, composer: Composer, setKeyHash: Any, sameComposer: Composer, applyNode: Any) {
        @Suppress("UNCHECKED_CAST")
        NodeUpdater.set(keyHash, composer, setKeyHash as Function2<Any?, Any?, Unit>)
        @Suppress("UNCHECKED_CAST")
        NodeUpdater.runOnNode(composer, applyNode as Function1<Any?, Unit>)
    }
}
