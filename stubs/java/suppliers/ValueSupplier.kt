/** A value-producing function under the made-up name app.payment.DispatchLambda2's last kind calls. */
package suppliers

typealias ValueSupplier = () -> Any?
