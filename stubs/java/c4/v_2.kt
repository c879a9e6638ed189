/** A pointer-input element app.ui.DispatchFunction2 kind 19 hands to a node scope, and a pointer change app.ui.LambdaDispatcher consumes (internal): a plain declaration. */
package c4

abstract class v_2 {
    /** Consumes the change (app.ui.LambdaDispatcher kinds 10 and 14). */
    abstract fun a()
}
