/** Compose TextUnitKt under the obfuscated name j.a_2: v is Number.sp, as the packed value TextUnit holds. */
package j

object a_2 {
    /** n.sp packed: the Sp type (1) in bits 32..39, the float's bits in the low half. */
    @JvmStatic fun v(n: Number): Long = 0x100000000L or (n.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
