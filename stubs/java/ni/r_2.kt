/** kotlinx.coroutines' ScopeCoroutine (internal), which the flow invariant check (app.ui.LambdaDispatcher kind 11) skips: a plain declaration. */
package ni

abstract class r_2 : kotlinx.coroutines.Job
