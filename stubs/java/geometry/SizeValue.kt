/**
 * Coil's Dimension under the names geometry.Size (a copy of Coil's Size) uses: its one constant is
 * Coil's Size.ORIGINAL, whose two sides are Dimension.Undefined.
 */
package geometry

typealias SizeValue = coil3.size.Dimension

object DefaultSizeValue {
    val ZERO: SizeValue = coil3.size.Dimension.Undefined
}
