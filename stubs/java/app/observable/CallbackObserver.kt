/** RuStore's reactive-single callback observer (not served by any registry) under the name PurchaseCreationViewModel imports: the tree's [reactive.core.CallbackObserver]. */
package app.observable

typealias CallbackObserver = reactive.core.CallbackObserver
