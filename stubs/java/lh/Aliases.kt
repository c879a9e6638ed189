/** Kotlin coroutine classes under the obfuscated names (package lh) the decompiled code uses. */
package lh

typealias c_2<T> = kotlin.coroutines.Continuation<T>
