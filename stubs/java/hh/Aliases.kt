/** Kotlin standard library classes under the obfuscated names (package hh) the decompiled code uses. */
package hh

typealias Unit = kotlin.Unit
typealias a0_2 = kotlin.Unit
typealias h_2 = kotlin.Lazy<Any?>
typealias p_2 = kotlin.Lazy<Any?>
typealias k = kotlin.Pair<Any?, Any?>
typealias i_2 = kotlin.LazyThreadSafetyMode

/** Unit.INSTANCE under its obfuscated field name. */
val kotlin.Unit.a: kotlin.Unit get() = kotlin.Unit
/** Pair.first and Pair.second under the getters' obfuscated names (component c and d). */
val kotlin.Pair<*, *>.c: Any? get() = first
val kotlin.Pair<*, *>.d: Any? get() = second
