/** The pay SDK's coupon colour-segment table (its enum switch map), a plain declaration: the tree keeps a coupon's segment as its index already. */
package app.segments

object RainbowSegments {
    fun colorIndex(segment: Int): Int = segment
}
