/** A Compose UI view host's disposable effect (an internal lambda class) under the made-up name app.payment.DispatchLambda2 kind 14 builds: a plain declaration. */
package effects

class DisposeAction(val kind: Int, val target: Any?)
