/** A text-input session's pending-value slot (a Compose UI internal) under the obfuscated name app.payment.DispatchLambda kind 3 drains: a plain declaration. */
package y4

abstract class o_2 {
    abstract var b: Any?
    abstract fun a(value: Any)
}
