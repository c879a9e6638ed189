/**
 * Compose runtime internals app.ui.LambdaDispatcher kinds 16 to 20 name (run only by the runtime):
 * a remember-observer holder (g_2), a recompose scope's release (d), the recomposer's pending
 * invalidations (h, whose a adds one). Plain declarations.
 */
package r2

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.ScopeUpdateScope

abstract class g_2

fun ScopeUpdateScope.d(): Unit = throw UnsupportedOperationException("Compose runtime internal")

abstract class Invalidations {
    abstract fun a(value: Any?)
}

val Recomposer.h: Invalidations get() = throw UnsupportedOperationException("Compose runtime internal")
