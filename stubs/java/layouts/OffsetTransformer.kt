/** An offset transform with its reference and limit, from a layout library not identified (app.ui.LambdaAdapter kind 23): a plain declaration. */
package layouts

abstract class OffsetTransformer {
    abstract val reference: Any?
    abstract val limit: Any?

    abstract fun transform(reference: Any?, offset: Long, limit: Any?): Long
}
