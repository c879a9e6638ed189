/**
 * Compose internals app.ui.DispatchFunction2 names in app.ui (run only by the libraries' own
 * copies): a link's clip shape (b3_2, the path as a generic outline), a lazy layout's measured
 * items (s1_2: b their positions) and its placement helper (f0.l), and the DisposableEffect results
 * its effect kinds return (a3_2). Plain declarations with the members called.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class b3_2(val path: Path) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Generic(path)
}

abstract class s1_2 {
    abstract val b: Any?
}

object f0 {
    /** The text field's cursor handle (b2.f0.i), as app.ui.LambdaDispatcher kind 0 restarts it. */
    fun i(manager: m2.z0_2, composer: androidx.compose.runtime.Composer, changed: Int) = b2.f0.i(manager, composer, changed)

    @Suppress("UNUSED_PARAMETER")
    fun l(placeables: List<Any?>, positions: () -> Any?): List<Any?>? = throw UnsupportedOperationException("Compose internal")
}

@Suppress("UNUSED_PARAMETER")
class a3_2(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose(): Unit = throw UnsupportedOperationException("Compose internal")
}

/** A pointer target taking a packed position (e), internal: app.ui.LambdaDispatcher kind 1. */
abstract class a2_2 {
    abstract fun e(position: Long)
}
