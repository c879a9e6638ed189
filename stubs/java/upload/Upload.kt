/**
 * Compose foundation's tap and transform gestures under the made-up names InputPointerHandler calls
 * them by from Java (upload.UploadKt.upload is detectTapGestures with its default mask, CollectBlock
 * the transform gesture's onGesture); they hand on to the real detectors.
 */
package upload

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** detectTapGestures(onDoubleTap, onLongPress, onTap); mask bits 1 and 2 leave the first two at null. */
fun upload(
    scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onLongPress: ((Offset) -> Unit)?,
    onTap: ((Offset) -> Unit)?, completion: Continuation<Unit>, mask: Int,
): Any? = suspend {
    scope.detectTapGestures(
        onDoubleTap = if (mask and 1 != 0) null else onDoubleTap,
        onLongPress = if (mask and 2 != 0) null else onLongPress,
        onTap = onTap,
    )
}.startCoroutineUninterceptedOrReturn(completion)

/** The transform gesture's loop over [onGesture] (centroid, pan, zoom, rotation). */
class CollectBlock(val onGesture: (Offset, Offset, Float, Float) -> Unit, val completion: Continuation<Unit>?) {
    suspend fun run(scope: PointerInputScope) = scope.detectTransformGestures(onGesture = onGesture)
}
