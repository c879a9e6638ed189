/** RuStore reactive's schedulers under the obfuscated name om.f_2 (not served by any registry): b is the io one, the tree's background scheduler. */
package om

import core.Scheduler

object f_2 {
    fun b(): Scheduler = reactive.Schedulers.background()
}
