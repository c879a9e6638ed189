/*
 * An immutable width and height pair, with a ZERO constant exposed to Java as a static field.
 */
package geometry

data class Size(
    val width: SizeValue,
    val height: SizeValue,
) {
    companion object {
        @JvmField
        val ZERO = Size(width = DefaultSizeValue.ZERO, height = DefaultSizeValue.ZERO)
    }
}
