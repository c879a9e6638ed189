/**
 * Library lambdas (Compose foundation's scroll and layout internals) that app.ui.UiContentLambda
 * kinds 0 and 4 build under app names; the first commit's classes are not in the tree and only
 * the library builds those kinds. Plain declarations with the constructors called.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Placeable

/** The scrolling logic kind 0 keeps updated for its pointer handler. */
abstract class VideoPickViewModel

@Suppress("UNUSED_PARAMETER")
class QuestionSender(scope: kotlinx.coroutines.CoroutineScope, state: androidx.compose.runtime.MutableState<Any?>, logic: androidx.compose.runtime.State<*>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = throw UnsupportedOperationException("Compose foundation internal")
}

@Suppress("UNUSED_PARAMETER")
class PlaceableAction(placeable: Placeable, kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = throw UnsupportedOperationException("Compose foundation internal")
}
