/**
 * A lazy initializer of Compose's internal selection adjustment (no public counterpart) under the
 * obfuscated name m2.z_2, built by ImageUtils.findNearestIndex; only Compose's own selection code
 * would reach it.
 */
package m2

class z_2(
    private val info: Any?, private val focusOffset: Int, private val anchorOffset: Int,
    private val layout: Any?, private val previous: Lazy<Any?>,
) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("Compose selection internal")
}
