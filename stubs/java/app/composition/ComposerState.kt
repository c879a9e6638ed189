/**
 * Compose's Composer under the made-up name app.composition.ComposerState, with the helpers
 * app.ui4.ContentWrapper calls as an inlined layout compiles them: shouldExecute with the flags
 * first, currentLocals, endNode(isNode), currentKeyHash and setNodeValue (Updater.set).
 */
package app.composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

typealias ComposerState = Composer

fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

@Suppress("UNUSED_PARAMETER")
fun Composer.endNode(isNode: Boolean) = endNode()

fun currentKeyHash(composer: Composer): Int = composer.compositeKeyHashCode.hashCode()

@Suppress("UNCHECKED_CAST")
fun setNodeValue(value: Any?, composer: Composer, setter: Any) = r2.f_2.H(value, composer, setter as Function2<Any?, Any?, Any?>)
