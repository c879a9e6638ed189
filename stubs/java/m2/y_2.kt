/**
 * A lazy initializer of Compose's internal selection adjustment (no public counterpart) under the
 * obfuscated name m2.y_2, built by ImageUtils.findNearestIndex; only Compose's own selection code
 * would reach it.
 */
package m2

class y_2(private val info: Any?, private val offset: Int, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("Compose selection internal")
}
