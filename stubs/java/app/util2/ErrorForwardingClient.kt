/** The pay SDK's error-forwarding HTTP client that DependencyFactory builds (the SDK is not served by any registry): a plain declaration. */
package app.util2

class ErrorForwardingClient(val httpClient: Any, val flowStep: app.payment.FlowStepMulti)
