/** RuStore's reactive schedulers (not served by any registry) under the package ConfirmFragment imports them from: the tree's io and main ones. */
package reactive.dispatchers

typealias Schedulers = reactive.scheduler.Schedulers
