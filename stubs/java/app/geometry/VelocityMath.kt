/** Compose's Velocity members on its packed value under the made-up name app.geometry.VelocityMath (VideoPickContinuation kind 0): x in the high 32 bits, y in the low. */
package app.geometry

object VelocityMath {
    fun getX(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    fun getY(velocity: Long): Float = Float.fromBits(velocity.toInt())

    /** Velocity.copy(x, y) with Kotlin's default mask: bit 1 keeps [previous]'s x, bit 2 its y. */
    fun copy(x: Float, y: Float, mask: Int, previous: Long): Long {
        val newX = if (mask and 1 != 0) getX(previous) else x
        val newY = if (mask and 2 != 0) getY(previous) else y
        return (newX.toBits().toLong() shl 32) or (newY.toBits().toLong() and 0xFFFFFFFFL)
    }
}
