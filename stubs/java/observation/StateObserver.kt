/** Compose's snapshot state observer and its per-scope map (SnapshotStateObserver internals, private), whose read recording app.ui.LambdaAdapter kind 6 is: plain declarations with the members called. */
package observation

import androidx.collection.MutableScatterMap
import scatter.ObjectIntTable

abstract class StateObserver {
    @JvmField val lock: Any = Any()
    @JvmField var currentMap: ScopeMap? = null
}

abstract class ScopeMap {
    @JvmField var currentScope: Any? = null
    @JvmField var currentToken: Int = -1
    @JvmField var currentScopeReads: ObjectIntTable? = null
    @JvmField val scopeToValues: MutableScatterMap<Any, ObjectIntTable> = MutableScatterMap()

    abstract fun recordRead(value: Any?, token: Int, scope: Any, reads: ObjectIntTable)
}
