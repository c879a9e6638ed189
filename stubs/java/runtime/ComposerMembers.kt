/** Composer members under the made-up names (package runtime) the decompiled code calls, each handing on to the real member. */
package runtime

import androidx.compose.runtime.Composer

/** shouldExecute with its two arguments in the order the decompiled callers pass them. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.skipping(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
/** end(isNode): closes a node or a replace group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/** startReplaceGroup and its end (endGroup(false)) under the names TextLayoutUtils calls. */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.endGroup(isNode: Boolean) = end(isNode)
fun Composer.currentCompositionLocalMap() = currentCompositionLocalMap
fun Composer.currentCompositionLocalScope() = currentCompositionLocalMap
fun Composer.currentLocalMap() = currentCompositionLocalMap

/** Updater.set: applies value to the current node when inserting or when it changed. */
fun <T, V> updateNode(value: V, composer: Composer, block: T.(V) -> Unit) = r2.updaterSet(composer, value, block)

/** currentCompositeKeyHash: the composite key hash code folded to an Int. */
fun currentCompositeKeyHash(composer: Composer): Int = composer.compositeKeyHashCode.hashCode()
