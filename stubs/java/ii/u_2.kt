/** kotlinx.coroutines' CompletedExceptionally (internal there) under the obfuscated name app.payment.DispatchLambda kind 10 builds: a plain declaration. */
package ii

class u_2(val a: Throwable, handled: Boolean)
