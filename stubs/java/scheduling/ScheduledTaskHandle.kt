/** Stand-in for a library's scheduled-task handle (internal there): only the members the bodies call. */
package scheduling

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

class ScheduledTaskHandle(val future: ScheduledFuture<*>) {
    val cancelled = AtomicBoolean(false)
}
