/**
 * The result app.ui.StateSetterLambda's kind 2 returns from a DisposableEffect (a library-internal
 * observer with no public counterpart): it holds the state it wraps and the owning lambda's kind
 * tag. It registers nothing, so disposing it has nothing to release.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DisposableStateSnapshotObserver(val kind: Int, val state: MutableState<Any?>) : DisposableEffectResult {
    override fun dispose() {}
}
