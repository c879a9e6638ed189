/** RuStore's reactive schedulers (not served by any registry) under the made-up name app.jallerix.JalleRixLambda imports: the tree's [reactive.Schedulers]. */
package app.reactive.scheduler

typealias Schedulers = reactive.Schedulers
