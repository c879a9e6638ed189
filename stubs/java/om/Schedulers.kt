/** The reactive single's schedulers under the made-up package om: b is the main thread's (the tree's [reactive.core.Dispatchers.main]). */
package om

import core.Scheduler

object f_2 {
    fun b(): Scheduler = reactive.core.Dispatchers.main
}
