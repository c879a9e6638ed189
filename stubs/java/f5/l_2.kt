/** Compose's internal equality helper under the obfuscated name f5.l_2 (Intrinsics.areEqual). */
package f5

object l_2 {
    fun b(first: Any?, second: Any?): Boolean = first == second
}
