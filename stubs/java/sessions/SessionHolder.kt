/** Compose UI's content-capture session holder (internal there) under the made-up name app.payment.DispatchLambda2 kind 17 reads: a plain declaration. */
package sessions

abstract class SessionHolder {
    abstract var pending: Any?
    abstract fun release(item: Any)
}
