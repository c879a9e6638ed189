/**
 * Library internals under the made-up name em.LifecycleEffects (lifecycle-runtime-compose's
 * start/stop effect bodies and a list item's state body), as the restart lambdas CompositeLambda
 * kinds 0 and 6 and DelegatingLambda kind 0 re-run them. The real library runs its own restarts, so these never run here:
 * plain declarations with the members called.
 */
package em

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.dispatch.ComposableSlot
import app.lifecycle.LifecycleOwnerImpl

@Suppress("UNUSED_PARAMETER")
object LifecycleEffects {
    @JvmStatic fun collectAs(owner: LifecycleOwner, scope: LifecycleOwnerImpl, effects: Function1<*, *>, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }

    @JvmStatic fun collectWith(enabled: Boolean, key: Any?, owner: LifecycleOwner, effects: Function1<*, *>, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }

    @JvmStatic fun collectState(row: app.chat3.ChatRow, modifier: i3.Modifier1, content: ComposableSlot, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }
}
