/** RuStore's reactive-single callback observer (not served by any registry) under the name app.payment.DiscountPurchaseCoordinator imports: the tree's [reactive.core.CallbackObserver] (error callback first). */
package subscription

typealias CallbackSubscriber = reactive.core.CallbackObserver
