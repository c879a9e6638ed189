/** RuStore's reactive-single schedulers (not served by any registry) under the name PaymentActionAdapter imports: the tree's [app.dispatch.Dispatchers]. */
package dispatchers

typealias AppDispatchers = app.dispatch.Dispatchers
