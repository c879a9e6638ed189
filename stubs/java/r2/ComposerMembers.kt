/** The obfuscated Composer members (r2.e0_2) the decompiled code calls, each handing on to the real Composer member. */
package r2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ScopeUpdateScope

fun Composer.b0(key: Int) = startReplaceGroup(key)
fun Composer.d0(key: Int): Composer = startRestartGroup(key)
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
/** end(isNode): closes a node or a replace group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.P(): Any? = rememberedValue()
fun Composer.m0(value: Any?) = updateRememberedValue(value)
fun Composer.V() = skipToGroupEnd()
fun Composer.S(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
val Composer.S: Boolean get() = inserting
val Composer.T: Long get() = compositeKeyHashCode
val Composer.a get() = applier
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.e(value: Long): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.c(value: Float): Boolean = changed(value)
/** changed(Long) on a Color the Kotlin theme keeps boxed, as the packed value it compiled to. */
fun Composer.e(value: androidx.compose.ui.graphics.Color): Boolean = changed(value.value.toLong())
fun Composer.f0() = startNode()
fun <T> Composer.k(factory: () -> T) = createNode(factory)
fun Composer.p0() = useNode()
fun Composer.l() = currentCompositionLocalMap
fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)

/** The restart block of a group (RecomposeScopeImpl.block, internal): only ever written, through updateScope. */
var ScopeUpdateScope.d: ((Composer, Int) -> Any?)?
    get() = throw UnsupportedOperationException("RecomposeScopeImpl.block is write-only here")
    set(block) = updateScope { composer, changed -> block!!(composer, changed) }

fun MutableIntState.h(): Int = intValue
fun MutableIntState.i(value: Int) { intValue = value }

fun MutableFloatState.i(value: Float) { floatValue = value }
fun MutableFloatState.h(): Float = floatValue
