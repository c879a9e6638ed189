/** The group ends the Compose compiler emits after a row of a loop in a replace group, under the made-up name app.groups.GroupHelpers. */
package app.groups

import androidx.compose.runtime.Composer

object GroupHelpers {
    /** Ends the loop's replace group, the row's node and the branch's replace group, in that order. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun endGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean) {
        composer.endReplaceGroup()
        composer.endNode()
        composer.endReplaceGroup()
    }
}
