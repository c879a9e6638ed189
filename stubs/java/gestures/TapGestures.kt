/** Compose foundation's tap-detection internals (press scope, tap handler; BackgroundTask kind 4); plain declarations, built only by that library body. */
package gestures

import input.PointerScope
import kotlinx.coroutines.CoroutineScope

class PressScope(val scope: PointerScope)

@Suppress("UNUSED_PARAMETER")
class TapGestureHandler(
    scope: CoroutineScope,
    press: PressScope,
    onDoubleTap: Function1<Any?, Any?>?,
    onLongPress: Function1<Any?, Any?>?,
    onPress: Function3<Any?, Any?, Any?, Any?>?,
    onTap: Function1<Any?, Any?>?,
    continuation: Any?,
)
