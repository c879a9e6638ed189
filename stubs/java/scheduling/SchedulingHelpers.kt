/** RuStore's reactive-single subscribeOn (not served by any registry) under the name PaymentActionAdapter imports: the tree's [app.scheduling.SingleSchedulers]. */
package scheduling

typealias SchedulingHelpers = app.scheduling.SingleSchedulers
