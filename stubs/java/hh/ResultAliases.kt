/** kotlin.Result and its internal Failure box under the obfuscated names (hh.n_2, hh.m_2) the decompiled frames use. */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package hh

typealias n_2 = kotlin.Result<Any?>
internal typealias m_2 = kotlin.Result.Failure

/** Result's boxed value (its field `value`): the raw value or its Failure. */
val Result<Any?>.c: Any? get() = fold({ it }, { kotlin.createFailure(it) })

/** Result.exceptionOrNull over a raw value, as compiled code calls it on an unboxed result. */
fun Result.Companion.a(value: Any?): Throwable? = (value as? kotlin.Result.Failure)?.exception
