/** The reactive library's source type under the name app.payment.DispatchLambda2 kind 2 uses: the tree's [MessageRecord]. */
package reactive

typealias Source = MessageRecord
