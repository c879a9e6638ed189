/** Kotlin function interfaces (kotlin.jvm.functions) under the obfuscated names (package wh) the decompiled code uses. */
package wh

typealias a_2 = kotlin.jvm.functions.Function0<Any?>
typealias e_2 = kotlin.jvm.functions.Function1<Any?, Any?>
typealias h_2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
typealias i_2<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
typealias j_2<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>
