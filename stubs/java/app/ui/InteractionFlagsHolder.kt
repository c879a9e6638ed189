/**
 * The node kind 0 of app.ui.BranchingCollector publishes its interaction bit flags to (focus 1,
 * hover 2, press 4): a Compose internal run only by the library's own copy, with no public
 * counterpart, so a plain holder of the flags.
 */
package app.ui

class InteractionFlagsHolder {
    @JvmField val interactionFlags = InteractionFlags()
}

class InteractionFlags {
    var value = 0
        private set

    fun update(flags: Int) {
        value = flags
    }
}
