/** Compose runtime's internal RecomposeScopeImpl (no public counterpart) under its obfuscated name; app.media.MultiLambda's runtime kinds only cast to it. */
package ki

abstract class w_2 {
    /** Resumes a waiter with [value] (app.ui.LambdaDispatcher kinds 18 and 20). */
    abstract fun l(value: Any?)
}
