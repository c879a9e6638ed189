/*
 * Wraps a request factory in a single holder object.
 */
package app.payment

internal class RequestFactoryHolder3(
    val requestFactory: RequestFactory,
)
