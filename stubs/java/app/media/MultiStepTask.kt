/**
 * The app's multi-kind suspend body that app.dispatch.ActionDispatcher's variants 6 and 10 launch
 * (kind 8 with a callback and the view model, kind 10 with a bot's info). Its bodies are not in the
 * tree, so a plain declaration of the constructor called.
 */
package app.media

import kotlin.coroutines.Continuation

class MultiStepTask(val first: Any?, val second: Any?, val continuation: Continuation<*>?, val kind: Int)
