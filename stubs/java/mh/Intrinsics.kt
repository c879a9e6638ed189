/** kotlin.coroutines.intrinsics.IntrinsicsKt under the obfuscated name mh.a_2. */
package mh

object a_2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
