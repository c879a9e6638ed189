/**
 * DataStore's mutable preferences under the made-up name prefs.MediaPlayerTask: TaskSuspendLambda's
 * kinds 9 and 10 are DataStore's edit (freeze after the block, edit a copy). The real class's
 * constructor and frozen flag are internal to DataStore, so a plain declaration with the members
 * called.
 */
package prefs

import java.util.concurrent.atomic.AtomicBoolean

class MediaPlayerTask(private val map: MutableMap<Any?, Any?>, startFrozen: Boolean) {
    val frozen = AtomicBoolean(startFrozen)

    fun asMap(): Map<Any?, Any?> = map
}
