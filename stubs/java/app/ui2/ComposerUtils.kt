/** Compose runtime top-level functions under the made-up facade name app.ui2.ComposerUtils, the composer passed explicitly. */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
object ComposerUtils {
    /** Updater.set: applies value to the current node when inserting or when it changed. */
    fun <T, V> updateNode(value: V, composer: Composer, block: T.(V) -> Unit) = r2.updaterSet(composer, value, block)

    /** Updater.init: the step an inlined Layout runs on a node just inserted. */
    fun <T> applyKeyHash(composer: Composer, block: T.() -> Unit) = r2.updaterInit(composer, block)

    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** LaunchedEffect(key, block); a suspend lambda is a Function2 (scope, continuation) at run time. */
    fun launchedEffect(key: Any?, composer: Composer, block: suspend CoroutineScope.() -> Unit) =
        r2.f_2.h(key, composer, block as Function2<*, *, *>)
}
