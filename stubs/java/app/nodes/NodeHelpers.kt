/** An inlined Layout's composite key hash step (Updater.set of the hash, then the node's init) under the made-up name app.nodes.NodeHelpers. */
package app.nodes

import app.ui2.Composer
import app.ui2.ComposerUtils

object NodeHelpers {
    fun <T> updateKeyHash(hash: Int, composer: Composer, setKeyHash: T.(Int) -> Unit, initComposer: Composer, init: T.() -> Unit) {
        ComposerUtils.updateNode(hash, composer, setKeyHash)
        ComposerUtils.applyKeyHash(initComposer, init)
    }
}
