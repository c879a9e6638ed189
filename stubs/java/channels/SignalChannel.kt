/** A kotlinx.coroutines channel of signals under the made-up name app.payment.DispatchLambda2 kind 15 uses. */
package channels

typealias SignalChannel = kotlinx.coroutines.channels.Channel<Unit>
