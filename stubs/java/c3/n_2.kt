/** Compose runtime's remember-observer dispatch (internal): h its pending set, f its forgetting list (c adds), e a released holder; app.ui.LambdaDispatcher kind 16 runs it. A plain declaration. */
package c3

abstract class n_2 {
    abstract var h: j1.l0<Any?>?
    abstract val f: Forgetting
    abstract fun e(holder: Any?)

    abstract class Forgetting {
        abstract fun c(value: Any?)
    }
}
