/** Kotlin coroutine classes under the obfuscated names (package lh) the decompiled code uses. */
package lh

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias c_2<T> = kotlin.coroutines.Continuation<T>
typealias f_2 = CoroutineContext.Element

/** EmptyCoroutineContext under its obfuscated name (c is the instance). */
object i_2 {
    @JvmField val c: CoroutineContext = EmptyCoroutineContext
}
