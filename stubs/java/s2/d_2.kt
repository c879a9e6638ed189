/** Compose runtime's ScatterSetWrapper (internal): a Set whose c is the wrapped set, as app.ui.LambdaDispatcher kind 19 reads it. A plain declaration. */
package s2

abstract class d_2 : Set<Any?> {
    abstract val c: Iterable<Any?>
}
