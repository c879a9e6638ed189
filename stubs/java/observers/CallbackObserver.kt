/** RuStore's reactive-single callback observer (not served by any registry) under the name PaymentActionAdapter imports: the tree's [app.observable.CallbackObserver]. */
package observers

typealias CallbackObserver = app.observable.CallbackObserver
