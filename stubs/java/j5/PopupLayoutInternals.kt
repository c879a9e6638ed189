/** Compose UI's popup layout (its position provider setter and position update) and its empty dispose result, internals under the obfuscated names app.payment.DispatchLambda kind 7 uses: plain declarations. */
package j5

abstract class t_2 {
    abstract fun setPositionProvider(provider: x_2)
    abstract fun r()
}

class f_2
