/**
 * A drawable painter's internals as its Drawable.Callback (app.util3.DrawableCallback) reaches them:
 * the painter's redraw tick and intrinsic size states (private in the library, no public
 * counterpart: a plain holder of the drawable and the two states) and the main-thread handler the
 * drawable's frames are scheduled on (PainterHandler.mainHandler, made when first used).
 */
package app.util3

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size

class DrawableStatePainter(@JvmField val drawable: Drawable) {
    @JvmField val invalidateTick: MutableState<Any?> = mutableStateOf(0)
    @JvmField val drawableSize: MutableState<Any?> = mutableStateOf(Size.Unspecified)
}

object PainterHandler {
    @JvmField val mainHandler: Any = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
