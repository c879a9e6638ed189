/** RuStore's reactive-single lazily made scheduler (not served by any registry), as JalleRixConsentViewModel names schedulers.Schedulers.ioLazy. */
package lazies

import core.Scheduler

class Dispatchers(create: () -> Scheduler) : Lazy<Scheduler> by lazy(create)
