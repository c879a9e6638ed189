/** RuStore reactive's io scheduler (not served by any registry) under the package AuthFlowMapper imports it from: the tree's io one. */
package om

import core.Scheduler

fun ioScheduler(): Scheduler = reactive.core.Dispatchers.io
