/**
 * The app's multi-kind suspend body that app.dispatch.ActionDispatcher's variants 6 and 10 launch
 * (kind 8 with a callback and the view model, kind 10 with a bot's info), and UriSelectionHandler's
 * kind 1 (kind 13 with the view model, a text and a context). Its bodies are not in the tree, so a
 * plain declaration of the constructors called.
 */
package app.media

import kotlin.coroutines.Continuation

class MultiStepTask(val first: Any?, val second: Any?, val continuation: Continuation<*>?, val kind: Int) {
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, kind: Int) : this(first, second, continuation, kind)
}
