/** The key-hash set and reconcile an inlined Layout runs on its node, in one call, under the made-up name nodeutil.NodeUpdates. */
package nodeutil

import androidx.compose.runtime.Composer

object NodeUpdates {
    fun setKeyHashAndReconcile(
        keyHash: Int, composer: Composer, setKeyHash: Function2<Any?, Any?, Unit>,
        reconcileComposer: Composer, reconcile: Function1<Any?, Unit>,
    ) {
        runtime.RuntimeHelpers.set(keyHash, composer, setKeyHash)
        runtime.RuntimeHelpers.reconcile(reconcileComposer, reconcile)
    }
}
