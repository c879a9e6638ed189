/** RuStore's reactive-single background scheduler (not served by any registry) under the name app.network.JalleRixAction imports: the tree's [reactive.Schedulers.background]. */
package dispatchers

import core.Scheduler

fun backgroundScheduler(): Scheduler = reactive.Schedulers.background()
