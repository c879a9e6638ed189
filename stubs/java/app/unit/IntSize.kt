/** Compose's IntSize under the made-up name app.unit.IntSize: the packed value (width in the high 32 bits, height in the low) that Java reads, equal by value as Compose's is. */
package app.unit

data class IntSize(@JvmField val packedValue: Long) {
    constructor(width: Int, height: Int) : this((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
}
