/**
 * The app's multi-kind suspend body that app.dispatch.ActionDispatcher's variants 6 and 10 launch
 * (kind 8 with a callback and the view model, kind 10 with a bot's info), UriSelectionHandler's
 * kind 1 (kind 13 with the view model, a text and a context) and app.ui.LambdaDispatcher2 kind 5
 * (kind 9: a tapped @name, written below). The other bodies are not in the tree, so they throw.
 */
package app.media

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MultiStepTask(val first: Any?, val second: Any?, val continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    var third: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, kind: Int) : this(first, second, continuation, kind) {
        this.third = third
    }

    /** Kind 9: the @name's chat opens, as an article's mention does; when it did, the third value (the reader's close) runs. */
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 9) throw UnsupportedOperationException("MultiStepTask kind $kind: body not in the tree")
        if ((first as MainViewModel).openEntity("mention", second as String)) (third as () -> Any?)()
    }
}
