/** A view model's store from the owner a producer gives, under the name the payment-methods screen takes: the tree's [app.payment.ThunkFunction]. */
package app.network

typealias ProducerWrapper = app.payment.ThunkFunction
