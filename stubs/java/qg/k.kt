/** Compose text's internal async typeface cache (no public counterpart): d the result cache, e the permanent one, f their lock; app.media.MultiLambda's font kind 20 reads it. */
package qg

abstract class k {
    abstract val d: Any?
    abstract val e: Any?
    abstract val f: Any?
}
