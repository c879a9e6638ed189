/**
 * Compose runtime internals app.ui.StepLambda kind 2 (a recompose scope's stale-read pruning, run
 * only by the runtime) names: the scope's token (e), tracked instances (f) and derived states (g),
 * a composition (m_2: i its observations, l its derived-state observations) and a derived state
 * (v_2, DerivedState, is in v_2.kt). Plain declarations.
 */
package r2

import androidx.compose.runtime.ScopeUpdateScope

val ScopeUpdateScope.e: Int get() = throw UnsupportedOperationException("Compose runtime internal")
val ScopeUpdateScope.f: Any? get() = throw UnsupportedOperationException("Compose runtime internal")
val ScopeUpdateScope.g: j1.l0<Any?>? get() = throw UnsupportedOperationException("Compose runtime internal")

interface m_2 {
    val i: Observations
    val l: Any?

    abstract class Observations {
        abstract fun c(value: Any?): Boolean
    }
}
