/** kotlinx.coroutines' SafeCollector (internal): n its collect context by key, which app.ui.LambdaDispatcher kind 11 (the flow invariant check) reads: a plain declaration. */
package mi

abstract class q_2 {
    abstract val n: Map<Any?, Any?>
}
